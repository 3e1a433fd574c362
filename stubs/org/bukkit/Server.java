// Bukkit stand-in: the server; README.md has its console lines.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final CommandSender console = new CommandSender();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final File pluginsFolder;
    private PluginManager pluginManager = new PluginManager();
    private Map<?, ?> commands;
    private JavaPlugin plugin;

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        Bukkit.server = this;
    }

    public static void main(String[] args) {
        Server server = new Server(new File("plugins"));
        server.enable();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            String[] words = (line + " -").split(" +");
            if (line.equals("stop")) {
                break;
            } else if (words[0].equals("join")) {
                server.join(new Player(words[1], words[2].equals("op")));
            } else if (words[0].equals("quit")) {
                server.quit(words[1]);
            } else if (line.startsWith("/")) {
                server.dispatch(server.console, line);
            } else if (words[1].startsWith("/") && server.players.containsKey(words[0])) {
                server.dispatch(server.players.get(words[0]), line.substring(words[0].length()).trim());
            }
        }
        server.disable();
    }

    public void enable() {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        commands = (Map<?, ?>) description.get("commands");
        try {
            plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
    }

    public void disable() {
        plugin.onDisable();
        pluginManager = new PluginManager();
    }

    public void reload() {
        disable();
        enable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void broadcastMessage(String message) {
        // Sends to every player and the console with no permission check and returns nothing,
        // unlike Bukkit, which returns the number of recipients.
        players.values().forEach(player -> player.sendMessage(message));
        console.sendMessage(message);
    }

    public void join(Player player) {
        players.put(player.getDisplayName(), player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
    }

    public void quit(String name) {
        Player player = players.remove(name);
        if (player != null) {
            pluginManager.callEvent(new PlayerQuitEvent(player));
        }
    }

    public void dispatch(CommandSender sender, String line) {
        String[] words = line.substring(1).split(" +");
        String name = words[0].toLowerCase();
        // Only the top-level command keys of plugin.yml count, so aliases are not resolved as
        // Bukkit does.
        if (commands.containsKey(name)) {
            // The result of onCommand is ignored, whereas Bukkit shows the command's usage when it
            // returns false.
            plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
        } else {
            sender.sendMessage("Unknown command: /" + words[0]);
        }
    }
}
