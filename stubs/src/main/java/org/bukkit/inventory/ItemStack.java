// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;

public class ItemStack {
    private final Material type;

    public ItemStack(Material type) { this.type = Objects.requireNonNull(type); }

    /**
     * Gives just the material name, while Bukkit's ItemStack text also shows the amount.
     */
    @Override
    public String toString() { return type.name(); }
}
