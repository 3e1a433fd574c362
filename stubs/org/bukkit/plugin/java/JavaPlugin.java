// Bukkit stand-in: a plug-in with its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
    private Server server;
    private FileConfiguration config;

    public void init(Server server, File dataFolder) {
        this.server = server;
        this.config = new FileConfiguration(new File(dataFolder, "config.yml"));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public Server getServer() {
        return server;
    }

    /**
     * Bukkit gives a logger that prefixes the plugin's name; this one is only named after the
     * class.
     */
    public Logger getLogger() {
        return Logger.getLogger(getClass().getName());
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        config.save();
    }

    public void reloadConfig() {
        config.load();
    }
}
