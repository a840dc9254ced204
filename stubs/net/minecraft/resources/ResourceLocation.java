// Stand-in for Minecraft's ResourceLocation: "namespace:path", minecraft by default.
package net.minecraft.resources;

public class ResourceLocation {
    private final String location;

    /**
     * This skips Minecraft's check, which throws on invalid characters.
     */
    public ResourceLocation(String id) {
        int colon = id.indexOf(':');
        location = (colon > 0 ? id.substring(0, colon) : "minecraft") + ":" + id.substring(colon + 1);
    }

    @Override
    public String toString() {
        return location;
    }
}
