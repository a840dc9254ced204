// Stand-in for the Minecraft client: loads the named mods, then plays standard input.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import java.io.File;
import java.util.Scanner;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

public class Main {
    /**
     * The real client takes launch options as arguments, but this one reads class names, then runs
     * the /commands, tab /completions and play sounds typed on standard input.
     */
    public static void main(String[] args) throws Exception {
        new File("config").mkdirs();
        for (String name : args) {
            Class<?> type = Class.forName(name);
            if (type.isAnnotationPresent(Mod.class)) {
                type.getConstructor().newInstance();
            }
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                MinecraftForge.EVENT_BUS.register(type);
            }
        }
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(dispatcher));
        Minecraft.getInstance().player = new LocalPlayer();
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String line = input.nextLine();
            if (line.startsWith("/")) {
                try {
                    dispatcher.execute(line.substring(1), new CommandSourceStack());
                } catch (IllegalArgumentException e) {
                    System.out.println(e.getMessage());
                }
            } else if (line.startsWith("tab /")) {
                System.out.println(String.join(" ", dispatcher.getCompletionSuggestions(line.substring(5))));
            } else if (line.startsWith("play ")) {
                PlaySoundEvent event = new PlaySoundEvent(() -> new ResourceLocation(line.substring(5)));
                MinecraftForge.EVENT_BUS.post(event);
                if (event.getSound() != null) {
                    System.out.println("Playing " + event.getSound().getLocation());
                }
            }
        }
    }
}
