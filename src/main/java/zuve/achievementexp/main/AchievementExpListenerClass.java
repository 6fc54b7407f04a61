/*
 * Grants rewards when a player earns an achievement. The handler first refreshes the shared config
 * field, then checks whether the player's game mode is enabled. rewardGiveEvent then checks the
 * per-achievement flag and hands out experience and an optional item. The config field is read by
 * every method, so calling the reward methods without the handler uses whatever copy it last
 * fetched.
 */
package zuve.achievementexp.main;

import java.util.Locale;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;
import org.bukkit.inventory.ItemStack;

public class AchievementExpListenerClass implements Listener {
    private static AchievementExpMainClass plugin = AchievementExpMainClass.getPlugin();
    /**
     * Needs AchievementExpMainClass.onEnable to have set its static plugin before this class is
     * first loaded, since both fields read it at that point.
     */
    protected FileConfiguration config = plugin.getConfig();

    public AchievementExpListenerClass(AchievementExpMainClass main) {
        main.getServer().getPluginManager().registerEvents(this, main);
        plugin = main;
    }

    public void expReward(Player player) {
        player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1.0F, 1.0F);
        // Levels and raw experience are both added; with the defaults of 1 and 0, each rewarded
        // achievement gives exactly one level.
        player.giveExpLevels(config.getInt("Exp-Levels-Per-Achievement"));
        player.giveExp(config.getInt("Exp-Per-Achievement"));
    }

    public void itemReward(Player player, String achievementName) {
        // The achievement flag is checked again here, so a direct call still gives nothing for an
        // achievement set to false.
        if(plugin.getConfig().getBoolean(achievementName)) {
            String rewardString = config.getString(achievementName + "_REWARD_ITEM");
            if(rewardString != null) {
                try {
                    // The stored text is looked up as a Material name; any exception from building
                    // or adding the item is caught and logged, so the experience already given
                    // stays.
                    ItemStack reward = new ItemStack(Material.getMaterial(rewardString.toUpperCase(Locale.ROOT)));
                    player.getInventory().addItem(reward);
                }
                catch (Exception e){
                    plugin.getLogger().info("Invalid or nonexistent item reward for this achievement");
                }
            }
        }
    }

    public void rewardGiveEvent(Player player, String achievementName) {
        boolean achievementIsRewardable = config.getBoolean(achievementName);
        if(achievementIsRewardable) {
            expReward(player);
            itemReward(player, achievementName);
        }
    }

    @EventHandler
    public void onPlayerAchievementGet(PlayerAchievementAwardedEvent e){
        config = plugin.getConfig();
        Player player = e.getPlayer();
        String achievementName = e.getAchievement().name();

        // A player has only one mode, so at most one branch fires; modes with no branch, such as
        // spectator, earn nothing.
        if(config.getBoolean("Achievement-Exp-Survival-Enabled") && player.getGameMode() == GameMode.SURVIVAL) {
            rewardGiveEvent(player, achievementName);
        }
        else if(config.getBoolean("Achievement-Exp-Creative-Enabled") && player.getGameMode() == GameMode.CREATIVE) {
            rewardGiveEvent(player, achievementName);
        }
        else if(config.getBoolean("Achievement-Exp-Adventure-Enabled") && player.getGameMode() == GameMode.ADVENTURE) {
            rewardGiveEvent(player, achievementName);
        }
    }
}
