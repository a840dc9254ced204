/*
 * Stores the mute list as a JSON array in a file under the config folder. Load merges the saved
 * entries into MuffleManager's set, and save rewrites the whole file from that set.
 */
package com.dalvira.soundmuffler.core;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Set;

public class ConfigHandler {

    private static final File FILE = new File("config/muffle_list.json");
    private static final Gson GSON = new Gson();

    public static void save() {
        try (Writer writer = new FileWriter(FILE)) {
            GSON.toJson(MuffleManager.BLACKLIST, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void load() {
        // A missing file means nothing has been saved yet, so the set is left as it is.
        if (!FILE.exists()) return;

        try (Reader reader = new FileReader(FILE)) {
            // Gson decodes into a raw Set, and returns null when the file is empty.
            Set<String> loaded = GSON.fromJson(reader, Set.class);
            if (loaded != null) {
                // Entries are merged rather than replaced, so ids already in the set stay.
                MuffleManager.BLACKLIST.addAll(loaded);
            }
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
    }
}
