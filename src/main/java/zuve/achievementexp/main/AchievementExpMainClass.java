/*
 * Plugin entry point: onEnable registers in-memory defaults for the gameplay settings, plus a true
 * flag and an empty item key for every Achievement constant, then wires up the listener and the
 * command. The static plugin field must be set first, because the other two classes read it
 * through getPlugin when they are created.
 */
package zuve.achievementexp.main;

import org.bukkit.Achievement;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import zuve.achievementexp.commands.SetItemReward;

public class AchievementExpMainClass extends JavaPlugin{
    private static AchievementExpMainClass plugin;

    @Override
    public void onEnable() {
        plugin = this;
        FileConfiguration config = plugin.getConfig();

        // Defaults answer lookups for keys missing from config.yml, so every achievement is
        // rewardable unless the file sets its flag to false.
        config.addDefault("Exp-Levels-Per-Achievement", 1);
        config.addDefault("Exp-Per-Achievement", 0);
        config.addDefault("Achievement-Exp-Survival-Enabled", true);
        config.addDefault("Achievement-Exp-Creative-Enabled", false);
        config.addDefault("Achievement-Exp-Adventure-Enabled", false);
        for (int i = 0; i < Achievement.values().length; i++) {
            String achievement = Achievement.values()[i].name();
            config.addDefault(achievement, true);
        }
        for(int i = 0; i<Achievement.values().length; i++){
            String achievementItemReward = Achievement.values()[i].name() + "_REWARD_ITEM";
            config.addDefault(achievementItemReward, "");
        }
        // saveDefaultConfig copies the bundled config.yml only when no file exists yet.
        this.saveDefaultConfig();

        getLogger().info("Plugin Achievement Exp Enabled!");
        // The listener registers itself in its constructor, so the instance need not be kept.
        new AchievementExpListenerClass(plugin);
        plugin.getCommand("setitemreward").setExecutor(new SetItemReward());
    }

    public static AchievementExpMainClass getPlugin(){ return plugin; }

    @Override
    public void onDisable() {
        getLogger().info("Plugin Achievement Exp Disabled!");
    }
}
