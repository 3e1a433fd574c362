/*
 * Broadcasts a coloured online or offline line to all players when someone joins or leaves, and on
 * join also greets the new player and reports their health in whole hearts. The listener registers
 * itself in its constructor, so creating it once is all the setup it needs.
 */
package me.ValriLia.Info;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class MainPlayerJoinListener implements Listener {
   
    private Main plugin;

    public MainPlayerJoinListener(Main plugin) {
        this.plugin = plugin;

        plugin.getServer().getPluginManager().registerEvents(this, plugin);

    }
    
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event)
    {
        Player eventPlayer = event.getPlayer();
        
        plugin.getServer().broadcastMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "+" + ChatColor.GOLD + "] " + ChatColor.GREEN +  eventPlayer.getDisplayName() + " ist nun Online.");
       eventPlayer.sendMessage("Hab Viel Spaß auf unserem Server!");
       
        int playerHealth = eventPlayer.getHealth();
        // Health counts two points per heart, and integer division drops a half heart: 19 health
        // shows as 9 of 10 hearts.
        int playerHealthFullHearts = playerHealth / 2;
        
       eventPlayer.sendMessage("Du hast " +  playerHealthFullHearts + " von 10 Herzen.");
    }
    
    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event)
    {
        Player eventPlayer = event.getPlayer();
        
        plugin.getServer().broadcastMessage(ChatColor.GOLD + "[" + ChatColor.RED + "-" + ChatColor.GOLD + "] " + ChatColor.RED + eventPlayer.getDisplayName() + " ist nun Offline.");
       
    }
    
}
