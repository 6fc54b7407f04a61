// Bukkit server stand-in: loads the plug-in jar that it is given and runs console lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, Player> players = new HashMap<>();
    private JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.load(new File(args[0]), new File("plugins"));
        Scanner console = new Scanner(System.in);
        for (String line; !(line = console.nextLine()).equals("stop");) {
            System.out.println(server.run(line));
        }
        server.stop();
    }

    /** Its own plug-in manager. */
    public Server getPluginManager() { return this; }

    /**
     * The plugin argument is ignored, whereas Bukkit's plugin manager records which plugin owns
     * each listener.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    /**
     * Handlers run in reflection order with no priorities or cancellation checks, unlike Bukkit,
     * which orders them by EventPriority.
     */
    private void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public void load(File jar, File pluginsFolder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
        File dataFolder = new File(pluginsFolder, (String) description.get("name"));
        plugin.init(this, dataFolder, ((Map<String, ?>) description.get("commands")).keySet());
        plugin.onEnable();
    }

    public String run(String line) throws ReflectiveOperationException {
        String[] words = line.split(" ");
        Player player = players.computeIfAbsent(words[words[1].startsWith("/") ? 0 : 1], Player::new);
        CommandSender sender = words[0].equals("console") ? () -> true : player;
        if (words[0].equals("op")) {
            player.setOp(true);
        } else if (words[0].equals("gamemode")) {
            player.setGameMode(GameMode.valueOf(words[2].toUpperCase()));
        } else if (words[0].equals("achieve")) {
            callEvent(new PlayerAchievementAwardedEvent(player, Achievement.valueOf(words[2].toUpperCase())));
        } else {
            String label = words[1].substring(1);
            plugin.getCommand(label).execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
        }
        return sender == player ? player.toString() : "console";
    }

    public void stop() { plugin.onDisable(); }
}
