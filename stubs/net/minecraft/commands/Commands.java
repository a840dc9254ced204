// Stand-in for Minecraft's Commands: starts command builders.
package net.minecraft.commands;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

public class Commands {
    public static ArgumentBuilder<CommandSourceStack> literal(String word) {
        return new ArgumentBuilder<>(word, false);
    }

    /**
     * The type is ignored, so every argument takes the rest of the input.
     */
    public static ArgumentBuilder<CommandSourceStack> argument(String name, StringArgumentType type) {
        return new ArgumentBuilder<>(name, true);
    }
}
