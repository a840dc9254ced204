/*
 * Runs the mod through the stub client: the handlers join the shared event bus once, and each test
 * resets the static muffle state and the saved list, then rebuilds the mod and its commands. Tests
 * post sounds with plays and run commands with type. The stub player and command source print chat
 * to System.out, so tests check it as captured text.
 */
package com.dalvira.soundmuffler;

import static org.junit.jupiter.api.Assertions.*;

import com.dalvira.soundmuffler.core.MuffleManager;
import com.dalvira.soundmuffler.forge.CommandManager;
import com.dalvira.soundmuffler.forge.SoundEventHandler;
import com.mojang.brigadier.CommandDispatcher;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SoundMufflerModTest {
    /**
     * This path is relative to the working directory, and register creates its folder once.
     */
    static final Path FILE = Path.of("config/muffle_list.json");
    final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    final ByteArrayOutputStream chat = new ByteArrayOutputStream();

    @BeforeAll
    static void register() throws Exception {
        Files.createDirectories(FILE.getParent());
        MinecraftForge.EVENT_BUS.register(SoundEventHandler.class);
        MinecraftForge.EVENT_BUS.register(CommandManager.class);
    }

    @BeforeEach
    void start() throws Exception {
        // These static fields outlive each test, so they are reset before the mod is rebuilt.
        MuffleManager.BLACKLIST.clear();
        MuffleManager.RECENT_SOUNDS.clear();
        MuffleManager.spyMode = false;
        Files.deleteIfExists(FILE);
        new SoundMufflerMod();
        // JUnit builds a new dispatcher for each test, so this event registers the commands on it
        // again.
        MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(dispatcher));
        Minecraft.getInstance().player = new LocalPlayer();
        // The stub chat lines go to System.out, so redirecting it lets type and the asserts read
        // them.
        System.setOut(new PrintStream(chat));
    }

    boolean plays(String id) {
        PlaySoundEvent event = new PlaySoundEvent(() -> new ResourceLocation(id));
        MinecraftForge.EVENT_BUS.post(event);
        // A listener mutes a sound by setting it to null, and an id with no colon becomes
        // minecraft:id.
        return event.getSound() != null;
    }

    String type(String command) {
        dispatcher.execute(command, new CommandSourceStack());
        // This returns all the chat since the test began, not only this command's lines.
        return chat.toString();
    }

    @Test
    void startMergesSavedBlacklist() throws Exception {
        // A JSON null and a cut-off array must not stop the mod from starting, and the later file
        // must be merged with the b added by command rather than replace it.
        Files.writeString(FILE, "null");
        new SoundMufflerMod();
        Files.writeString(FILE, "[");
        new SoundMufflerMod();
        type("muffle add b");
        Files.writeString(FILE, "[\"minecraft:a\"]");
        new SoundMufflerMod();
        assertEquals(Set.of("minecraft:a", "b"), MuffleManager.BLACKLIST);
        assertFalse(plays("a"));
    }

    @Test
    void soundsAreRecordedAndMutedOnesCleared() {
        MinecraftForge.EVENT_BUS.post(new PlaySoundEvent(null));
        type("muffle add minecraft:s0");
        for (int i = 0; i <= 20; i++) {
            assertEquals(i > 0, plays("s" + i));
        }
        // After s1 is played again, s20 is still first and s1 last, so a sound already in the list
        // is not moved to the front.
        plays("s1");
        assertEquals("minecraft:s20", MuffleManager.RECENT_SOUNDS.getFirst());
        assertEquals("minecraft:s1", MuffleManager.RECENT_SOUNDS.getLast());
    }

    @Test
    void spyPrintsSoundsToThePlayerUntilEnded() {
        type("muffle spy start");
        plays("a");
        // With no player, the spied sound b must be skipped without an error, and c comes after
        // spy ends, so only a is printed.
        Minecraft.getInstance().player = null;
        plays("b");
        Minecraft.getInstance().player = new LocalPlayer();
        type("muffle spy end");
        plays("c");
        assertEquals("§aSpy mode enabled.\n§e[Spy] §fminecraft:a\n§cSpy mode disabled.\n", chat.toString());
    }

    @Test
    void addAndRemoveSaveTheBlacklist() throws Exception {
        // The greedy argument takes "a b" as one entry, and it is stored as typed, with no
        // minecraft prefix.
        type("muffle add a b");
        assertEquals("[\"a b\"]", Files.readString(FILE));
        type("muffle remove a b");
        assertEquals("[]", Files.readString(FILE));
    }

    @Test
    void listAndRecentPrintTheirLines() {
        plays("a");
        plays("b");
        type("muffle add x");
        type("muffle list");
        // Chat builds up, so this string holds the add, list and recent lines, and recent prints b
        // before a, newest first.
        assertEquals("§aMuted: x\n§6Muted sounds: [x]\n§b--- Recent Sounds ---\n§7minecraft:b\n§7minecraft:a\n",
                type("muffle recent"));
    }

    @Test
    void tabCompletesRecentAndMutedSounds() {
        plays("a");
        plays("x:b");
        type("muffle add minecraft:a");
        // Add offers recent sounds newest first, the muted one included, filtered by the typed
        // prefix, while remove offers only muted sounds.
        assertEquals(List.of("x:b", "minecraft:a"), dispatcher.getCompletionSuggestions("muffle add "));
        assertEquals(List.of("x:b"), dispatcher.getCompletionSuggestions("muffle add x"));
        assertEquals(List.of("minecraft:a"), dispatcher.getCompletionSuggestions("muffle remove "));
    }
}
