// Bukkit stand-in.
package org.bukkit;

public enum Material {
    /**
     * Only three materials here, unlike Bukkit, which lists every block and item.
     */
    DIAMOND, IRON_INGOT, BREAD;

    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
