// Stand-in for brigadier's SuggestionProvider: completions for an argument.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.CommandContext;
import java.util.List;

public interface SuggestionProvider<S> {
    List<String> getSuggestions(CommandContext<S> context, SuggestionsBuilder builder);
}
