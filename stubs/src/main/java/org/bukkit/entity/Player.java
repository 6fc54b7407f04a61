// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
    private final String name;
    private final List<ItemStack> items = new ArrayList<>();
    private final List<Sound> sounds = new ArrayList<>();
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean op;
    private int level;
    private int exp;

    public Player(String name) { this.name = name; }

    public boolean isOp() { return op; }

    public void setOp(boolean op) { this.op = op; }

    public GameMode getGameMode() { return gameMode; }

    public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }

    public Location getLocation() { return new Location(); }

    /**
     * Only records the sound; location, volume and pitch are ignored.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) { sounds.add(sound); }

    public void giveExpLevels(int levels) { level += levels; }

    /**
     * Only adds to a counter, whereas Bukkit also raises the level as the bar fills.
     */
    public void giveExp(int amount) { exp += amount; }

    /** Its own inventory. */
    public Player getInventory() { return this; }

    public void addItem(ItemStack... added) { items.addAll(Arrays.asList(added)); }

    @Override
    public String toString() {
        return name + ": " + gameMode + (op ? ", operator" : ", no operator") + ", level " + level + ", experience " + exp
                + ", sounds " + sounds + ", items " + items;
    }
}
