/*
 * Registers the client-side /muffle command tree with Brigadier. Spy start and end flip
 * MuffleManager's spy flag. Add and remove edit the mute set and save it through ConfigHandler
 * straight away. List and recent print the set and the sound history to the player. Tab completion
 * for add draws on the recent sounds recorded by the sound handler, and completion for remove
 * draws on the muted set.
 */
package com.dalvira.soundmuffler.forge;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.dalvira.soundmuffler.core.ConfigHandler;
import com.dalvira.soundmuffler.core.MuffleManager;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "mufflemod77",
        bus = Mod.EventBusSubscriber.Bus.FORGE,
        value = Dist.CLIENT
)
public class CommandManager {
    @SubscribeEvent
    public static void onClientCommands(
            RegisterClientCommandsEvent event
    ) {
        // The dispatcher comes from the client command event, so these commands are registered on
        // the client.
        register(event.getDispatcher());
    }

    /**
     * The lambda reads the live list on each completion request, so suggestions include sounds
     * heard since the last request.
     */
    private static final SuggestionProvider<CommandSourceStack> SUGGEST_RECENT =
            (ctx, builder) -> SharedSuggestionProvider.suggest(MuffleManager.RECENT_SOUNDS, builder);
    private static final SuggestionProvider<CommandSourceStack> SUGGEST_MUTED =
            (ctx, builder) -> SharedSuggestionProvider.suggest(MuffleManager.BLACKLIST, builder);

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.literal("muffle")
                        .then(Commands.literal("spy")
                                .then(Commands.literal("start").executes(c -> {
                                    MuffleManager.spyMode = true;
                                    // The § codes are Minecraft formatting codes that colour the
                                    // text: a is green and c is red.
                                    c.getSource().sendSystemMessage(Component.literal("§aSpy mode enabled."));
                                    // Returning 1 reports one successful execution to Brigadier.
                                    return 1;
                                }))
                                .then(Commands.literal("end").executes(c -> {
                                    MuffleManager.spyMode = false;
                                    c.getSource().sendSystemMessage(Component.literal("§cSpy mode disabled."));
                                    return 1;
                                }))
                        )
                        .then(Commands.literal("add")
                                .then(Commands.argument("id", StringArgumentType.greedyString())
                                        .suggests(SUGGEST_RECENT) // Tab completion for recent sounds
                                        .executes(c -> {
                                            // greedyString takes the rest of the line. The colon
                                            // in an id such as minecraft:entity.cow.ambient would
                                            // not fit a single-word argument.
                                            String id = StringArgumentType.getString(c, "id");
                                            // The id is stored exactly as typed, with no check
                                            // that such a sound exists. The sound handler compares
                                            // whole strings, so the id must match the full
                                            // location, namespace included.
                                            MuffleManager.add(id);
                                            // Each change is saved immediately so the file stays
                                            // in step with the set. A failed write only prints a
                                            // stack trace, and the change still holds in memory.
                                            ConfigHandler.save();
                                            c.getSource().sendSystemMessage(Component.literal("§aMuted: " + id));
                                            return 1;
                                        })
                                )
                        )
                        .then(Commands.literal("remove")
                                .then(Commands.argument("id", StringArgumentType.greedyString())
                                        .suggests(SUGGEST_MUTED) // Only suggest currently muted
                                        .executes(c -> {
                                            String id = StringArgumentType.getString(c, "id");
                                            // Removing an id that is not muted changes nothing,
                                            // but it still reports the id as unmuted and rewrites
                                            // the file.
                                            MuffleManager.remove(id);
                                            ConfigHandler.save();
                                            c.getSource().sendSystemMessage(Component.literal("§cUnmuted: " + id));
                                            return 1;
                                        })
                                )
                        )
                        .then(Commands.literal("list").executes(c -> {
                            // This prints the set's toString, for example
                            // [minecraft:entity.cow.ambient]. HashSet order does not follow the
                            // order in which ids were added.
                            c.getSource().sendSystemMessage(Component.literal("§6Muted sounds: " + MuffleManager.BLACKLIST));
                            return 1;
                        }))
                        .then(Commands.literal("recent").executes(c -> {
                            c.getSource().sendSystemMessage(Component.literal("§b--- Recent Sounds ---"));
                            // The list comes out newest first, because addRecent inserts at the
                            // front.
                            for (String sound : MuffleManager.RECENT_SOUNDS) {
                                c.getSource().sendSystemMessage(Component.literal("§7" + sound));
                            }
                            return 1;
                        }))
        );
    }
}
