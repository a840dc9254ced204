/*
 * Mod entry point: loads the saved mute list into MuffleManager, then registers the sound
 * handler's static listeners and this instance on the Forge event bus.
 */
package com.dalvira.soundmuffler;

import com.dalvira.soundmuffler.core.ConfigHandler;
import com.dalvira.soundmuffler.forge.SoundEventHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

@Mod("mufflemod77")
public class SoundMufflerMod {

    public SoundMufflerMod() {
        ConfigHandler.load();
        MinecraftForge.EVENT_BUS.register(SoundEventHandler.class);
        MinecraftForge.EVENT_BUS.register(this);
    }
}
