/*
 * Lets an operator player bind an item name to an achievement: the first argument is matched
 * case-insensitively against every Achievement constant, and the second is stored as given under
 * "<NAME>_REWARD_ITEM", then saved and reloaded so the listener reads it on the next award.
 */
package zuve.achievementexp.commands;

import org.bukkit.Achievement;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import zuve.achievementexp.main.AchievementExpMainClass;

public class SetItemReward implements CommandExecutor {
    private static AchievementExpMainClass plugin = AchievementExpMainClass.getPlugin();
    protected FileConfiguration config = plugin.getConfig();

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("setitemreward")) {
            // Console senders, non-op players and calls with fewer than two arguments all get true
            // back with nothing changed, so Bukkit shows no usage text.
            if (sender instanceof Player && sender.isOp()) {
                String achievement = "";
                for (int i = 0; i < Achievement.values().length; i++) {
                    achievement = Achievement.values()[i].name();
                    if (args.length > 1 && !args[0].equals(null) && (args[0].equalsIgnoreCase(achievement))) {
                        // reloadConfig() replaces the plugin's configuration object, so fetch the current one
                        config = plugin.getConfig();
                        // The key uses the enum's own name, so "open_inventory DIAMOND" stores
                        // DIAMOND under OPEN_INVENTORY_REWARD_ITEM; the item name is only checked
                        // when the reward is given.
                        config.set(achievement + "_REWARD_ITEM", args[1]);
                        plugin.saveConfig();
                        plugin.reloadConfig();
                    }
                }
                return true;
            }
            return true;
        }
        // False is returned only for other command names.
        return false;
    }
}
