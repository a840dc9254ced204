// Stand-in for Minecraft's client player: prints its chat lines.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;

public class LocalPlayer {
    public void displayClientMessage(Component message, boolean actionBar) {
        System.out.println(message.getString());
    }
}
