/*
 * Holds the client's shared state in static fields: the muted sound ids, the spy toggle, and a
 * short history of recently heard ids that feeds command suggestions.
 */
package com.dalvira.soundmuffler.core;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class MuffleManager {

    public static final Set<String> BLACKLIST = new HashSet<>();
    public static boolean spyMode = false;
    public static final LinkedList<String> RECENT_SOUNDS = new LinkedList<>();

    public static void add(String id) {
        BLACKLIST.add(id);
    }

    public static void remove(String id) {
        BLACKLIST.remove(id);
    }

    public static boolean isMuted(String id) {
        return BLACKLIST.contains(id);
    }

    public static void addRecent(String id) {
        // Keeps at most 20 distinct ids, newest first. An id already present is not moved to the
        // front, so the 21st new id pushes out the oldest.
        if (!RECENT_SOUNDS.contains(id)) {
            RECENT_SOUNDS.addFirst(id);
            if (RECENT_SOUNDS.size() > 20) {
                RECENT_SOUNDS.removeLast();
            }
        }
    }
}
