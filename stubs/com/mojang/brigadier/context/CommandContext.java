// Stand-in for brigadier's CommandContext: a typed command's source and arguments.
package com.mojang.brigadier.context;

import java.util.Map;

public record CommandContext<S>(S getSource, Map<String, String> arguments) {
}
