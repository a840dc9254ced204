// Stand-in for brigadier's SuggestionsBuilder: the text typed so far.
package com.mojang.brigadier.suggestion;

public record SuggestionsBuilder(String getRemaining) {
}
