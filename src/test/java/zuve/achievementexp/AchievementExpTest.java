/*
 * Exercises the AchievementExp plugin end to end through the stub Server. Each test loads the
 * compiled plugin from target/classes with a fresh temporary plugins folder and feeds it console
 * lines such as op, gamemode, achieve or a player command. It then checks the player summary
 * returned by the last line, or the config.yml the plugin wrote.
 */
package zuve.achievementexp;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.logging.*;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AchievementExpTest {
    @TempDir
    Path plugins;
    Server server = new Server();

    /**
     * Call this before any direct server.run, because it is what loads and enables the plugin; it
     * returns the last line's result, or null when no lines are given.
     */
    String run(String... lines) throws Exception {
        server.load(new File("target/classes"), plugins.toFile());
        String state = null;
        for (String line : lines) {
            state = server.run(line);
        }
        return state;
    }

    String config() throws IOException {
        return new String(Files.readAllBytes(plugins.resolve("AchievementExp/config.yml")));
    }

    @Test
    void enablingSavesTheBundledConfig() throws Exception {
        run();
        assertEquals(new String(Files.readAllBytes(Paths.get("target/classes/config.yml"))), config());
    }

    @Test
    void anAchievementRewardsSurvivalAndTrueFlagsOnly() throws Exception {
        Files.createDirectories(plugins.resolve("AchievementExp"));
        // With MINE_WOOD set to false, mine_wood pays nothing, so Steve's level 1 comes only from
        // open_inventory.
        Files.write(plugins.resolve("AchievementExp/config.yml"), "MINE_WOOD: false".getBytes());
        assertEquals("Steve: SURVIVAL, no operator, level 1, experience 0, sounds [ENTITY_EXPERIENCE_ORB_PICKUP], items []",
                run("gamemode Alex creative", "gamemode Bob adventure", "achieve Steve open_inventory", "achieve Steve mine_wood"));
        // Creative Alex and adventure Bob get nothing for the same achievement.
        assertTrue(server.run("achieve Alex open_inventory").contains("level 0"));
        assertTrue(server.run("achieve Bob open_inventory").contains("level 0"));
    }

    @Test
    void anOperatorSetsTheItemReward() throws Exception {
        assertTrue(run("op Steve", "Steve /setitemreward open_inventory DIAMOND", "achieve Steve open_inventory")
                .endsWith("items [DIAMOND]"));
        assertEquals("{OPEN_INVENTORY_REWARD_ITEM: DIAMOND}\n", config());
        // An unknown material must not throw or stop the reward: a second award still raises Steve
        // to level 2.
        server.run("Steve /setitemreward open_inventory NOT_AN_ITEM");
        assertTrue(server.run("achieve Steve open_inventory").contains("level 2"));
    }

    @Test
    void setItemRewardNeedsAnOperatorPlayerAndTwoArguments() throws Exception {
        // Three refused attempts: a non-operator player, the console, and an operator who gives
        // only one argument.
        run("Steve /setitemreward open_inventory DIAMOND", "console /setitemreward open_inventory DIAMOND", "op Alex",
                "Alex /setitemreward open_inventory");
        assertFalse(config().contains("REWARD_ITEM"));
    }

    @Test
    void disablingLogs() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        Handler handler = new StreamHandler(log, new SimpleFormatter());
        Logger logger = Logger.getLogger("AchievementExp");
        logger.addHandler(handler);
        run();
        server.stop();
        // StreamHandler buffers its output, so it must be flushed before the captured bytes are
        // read.
        handler.flush();
        assertTrue(log.toString().contains("Plugin Achievement Exp Disabled!"));
    }
}
