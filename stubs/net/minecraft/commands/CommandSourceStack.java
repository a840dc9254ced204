// Stand-in for Minecraft's CommandSourceStack: prints its chat lines.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    public void sendSystemMessage(Component message) {
        System.out.println(message.getString());
    }
}
