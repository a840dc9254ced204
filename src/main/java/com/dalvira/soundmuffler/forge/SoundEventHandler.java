/*
 * Checks each sound the client is about to play. It records the location in the recent list,
 * echoes it to the player's chat while spy mode is on, and cancels it when the location is in the
 * mute set.
 */
package com.dalvira.soundmuffler.forge;

import com.dalvira.soundmuffler.core.MuffleManager;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "mufflemod77",
        bus = Mod.EventBusSubscriber.Bus.FORGE,
        value = Dist.CLIENT
)
public class SoundEventHandler {

    @SubscribeEvent
    public static void onPlaySound(PlaySoundEvent event) {
        // Another listener may already have cleared the sound, in which case nothing is recorded.
        if (event.getSound() == null) return;

        // The location prints as namespace:path, the same form users type into /muffle add.
        String name = event.getSound().getLocation().toString();

        // Store recent
        MuffleManager.addRecent(name);

        // Spy Mode: Notify only the player
        if (MuffleManager.spyMode && Minecraft.getInstance().player != null) {
            // The preceding null check skips the message when there is no player, for example
            // outside a world. Passing false sends the message to chat rather than the action bar.
            Minecraft.getInstance().player.displayClientMessage(
                    Component.literal("§e[Spy] §f" + name),
                    false
            );
        }

        // Mute
        if (MuffleManager.isMuted(name)) {
            // A null sound is not played. Muted sounds still appear in the recent list and in spy
            // output, because those steps run first.
            event.setSound(null);
        }
    }
}
