// Stand-in for Minecraft's SharedSuggestionProvider.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.ArrayList;
import java.util.List;

public interface SharedSuggestionProvider {
    /**
     * This gives a plain list, not brigadier's future of suggestions.
     */
    static List<String> suggest(Iterable<String> strings, SuggestionsBuilder builder) {
        List<String> suggestions = new ArrayList<>();
        strings.forEach(suggestions::add);
        suggestions.removeIf(string -> !string.regionMatches(true, 0, builder.getRemaining(), 0, builder.getRemaining().length()));
        return suggestions;
    }
}
