/*
 * Bukkit plugin main class that writes default config values on enable, registers a join and quit
 * listener, and answers a set of chat commands from players. Each command branch checks the
 * command name and a permission node, reads display strings from the config and sends formatted
 * chat lines; several branches share the prefix and server name keys. The branches are independent
 * if blocks, and onCommand returns true on every path, so Bukkit never prints a command's usage
 * text.
 */
package me.ValriLia.Info;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
   
    
    /**
     * Kept only as a reference; the listener registers itself with the plugin manager in its
     * constructor.
     */
    private MainPlayerJoinListener join;
    
    @Override
    public void onDisable() {
        System.out.println("[UserInformer] Plugin deaktiviert!");
        this.getLogger().info("[UserInformer][Error] Plugin konnte nicht aktiviert werden. Oder wurde der Server neu geladen?");
    }

    @Override
    public void onEnable() {
        // Runs first so config.yml holds every key before any command reads it.
        loadConfig();
       System.out.println("§4 [UserInformer] Plugin by ExampleDev");
        System.out.println("§4 [UserInformer] Plugin aktiviert!");
      System.out.println("§4 [UserInformer] ExampleDev bedankt sich fuers downloaden");
      System.out.println("§4 [UserInformer] Version 1.1");   
      this.getLogger().info("[UserInformer] Erfolgreich Aktiviert");
      registerEvent();
    }
    
    /**
     * Called by Bukkit for each command this plugin declares; label and args are not read, so
     * extra arguments are ignored.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
      Player p = null;
      if (sender instanceof Player) {
	p = (Player)sender;
      }
      // All commands below need a player sender
      if (p == null) {
	// Console and command blocks get no reply at all.
	return true;
      }
      
      // A player without the permission falls through silently with no message, as in every branch
      // below.
      if ((cmd.getName().equalsIgnoreCase("sponsor")) && (p.hasPermission("UserInformer.sponsor")))
	{
	    // Config values are inserted verbatim, so section-sign colour codes written in the config
	    // take effect in chat.
	    String Servername = getConfig().getString("Config.servername");
            String Prefix = getConfig().getString("Config.PluginPrefix");
	    String Sponsor = getConfig().getString("Config.Sponsor");
	  p.sendMessage("§6--------------[§3 " + Servername + " Sponsor §6]--------------");
	  p.sendMessage("");
	  p.sendMessage(ChatColor.RED + Prefix + ChatColor.GREEN + " Wir werden gesponsort von: " + Sponsor); 
	  p.sendMessage("");
	  p.sendMessage("§6--------------[§3 " + Servername + " Sponsor §6]--------------");
	}
      
      // The pl and plugins branches send the same line and both check UserInformer.pl. The list
      // and its count are two separate config strings, so the number shown is whatever is
      // configured, not a count of the entries; the defaults give "Plugins (5):" followed by five
      // comma-separated names.
      if ((cmd.getName().equalsIgnoreCase("pl")) && (p.hasPermission("UserInformer.pl")))
          {
          String PL = getConfig().getString("Config.FakePlugins");
          String PLanzahl = getConfig().getString("Config.FakePluginsAnzahl");
          
        p.sendMessage("" + ChatColor.WHITE + "Plugins" + " " + "(" + (PLanzahl) + "):" + " " + ChatColor.GREEN + PL);
        }
      if ((cmd.getName().equalsIgnoreCase("plugins")) && (p.hasPermission("UserInformer.pl")))
          {
          String PL = getConfig().getString("Config.FakePlugins");
          String PLanzahl = getConfig().getString("Config.FakePluginsAnzahl");
          
        p.sendMessage("" + ChatColor.WHITE + "Plugins" + " " + "(" + (PLanzahl) + "):" + " " + ChatColor.GREEN + PL);
        }
        
      // Prints static config text about the host; nothing here is measured from the running
      // server, unlike the ram command.
      if ((cmd.getName().equalsIgnoreCase("serverinfo")) && (p.hasPermission("UserInformer.serverinfo")))
	{
            String RAM = getConfig().getString("Serverinfo.RAM");
	    String Servername = getConfig().getString("Config.servername");
            String Speicher = getConfig().getString("Serverinfo.Space");
            String Hoster = getConfig().getString("Serverinfo.Hoster");
	  p.sendMessage("§6---------------[§a " + Servername + " Info §6]---------------");
	  p.sendMessage("");
	  p.sendMessage("§a1. §3Du willst Infos über den Server?");
	  p.sendMessage("§a2. §3Bitte:");
          p.sendMessage("§a3. §3RAM: ");
          p.sendMessage("§a4. §c" + RAM);
	  p.sendMessage("§a5. §3Speicher:");
          p.sendMessage("§a6. §c" + Speicher);
          p.sendMessage("§a7. §3Hoster: ");
          p.sendMessage("§a8. §c" + Hoster);  
	  p.sendMessage("");
	  p.sendMessage("§6---------------[§a " + Servername + " Info §6]---------------");
	}
        // Bukkit.reload disables and re-enables every plugin, this one included, and the broadcast
        // then goes to all online players. Prefix and message are read into locals before the
        // reload, so they come from the config as it stood when the command ran.
        if ((cmd.getName().equalsIgnoreCase("srl")) && (p.hasPermission("UserInformer.Sreload")))
          {
            String ReloadMSG = getConfig().getString("Reload.Message");
            String Prefix = getConfig().getString("Config.PluginPrefix");
            Bukkit.reload();
           this.getServer().broadcastMessage(ChatColor.RED + Prefix + ChatColor.GREEN + ReloadMSG);
              return true;
          }
        
        
      // Sends five fixed lines from News.Seite1.1 to News.Seite1.5 with no paging; a key with no
      // value and no default would print as the text null.
      if ((cmd.getName().equalsIgnoreCase("news")) && (p.hasPermission("UserInformer.news")))
	{
	    String Servername = getConfig().getString("Config.servername");
            String News1 = getConfig().getString("News.Seite1.1");
            String News2 = getConfig().getString("News.Seite1.2");
            String News3 = getConfig().getString("News.Seite1.3");
            String News4 = getConfig().getString("News.Seite1.4");
            String News5 = getConfig().getString("News.Seite1.5");
	  p.sendMessage("§6---------------[§3" + Servername + " NEWS§6]---------------");
	  p.sendMessage(ChatColor.GREEN + "1. " + News1); 
          p.sendMessage(ChatColor.GREEN + "2. " + News2); 
          p.sendMessage(ChatColor.GREEN + "3. " + News3);
          p.sendMessage(ChatColor.GREEN + "4. " + News4); 
          p.sendMessage(ChatColor.GREEN + "5. " + News5);  
	}
      
         if ((cmd.getName().equalsIgnoreCase("ram")) && (p.hasPermission("UserInformer.ram")))
	{
            String Prefix = getConfig().getString("Config.PluginPrefix");
       Runtime runtime = Runtime.getRuntime();

       // System.gc is only a request to the JVM; it runs before the figures are read so they
       // reflect any collection that does happen.
       System.gc();

       if ((!sender.isOp()) && (!sender.hasPermission("UserInformer.ram"))) {
         sender.sendMessage(ChatColor.GREEN + Prefix + "[RamCheck]" + ChatColor.YELLOW + "Tut mir leid der Owner hat diesen Command nicht für deine Gruppe freigegeben.");
         return true;
       }
         // Bytes become MB by integer division by 1048576 (1024 * 1024), truncating. The first
         // figure is totalMemory, the heap the JVM currently holds, and the second is totalMemory
         // minus freeMemory: with 536870912 total and 201326592 free this shows "512 MB / 320 MB".
         sender.sendMessage(ChatColor.YELLOW + "[Max / Benutzt]  " +
           ChatColor.RESET + ChatColor.GREEN + runtime
           .totalMemory() / 1048576L + " MB / " + (
           runtime.totalMemory() - 
           runtime.freeMemory()) / 
           1048576L + " MB");
         // Free space within the current heap; the 201326592 bytes from the example above show as
         // 192 MB.
         sender.sendMessage(ChatColor.YELLOW + "[Frei] " + 
           ChatColor.RESET + ChatColor.GREEN + runtime.freeMemory() / 
           1048576L + " MB");
         return true;
	}
         
        // Rereads config.yml from disk; since every branch calls getConfig on each use and caches
        // nothing, later commands see the edited values at once.
        if ((cmd.getName().equalsIgnoreCase("uireload")) && (p.hasPermission("UserInformer.reload")))
           {
               
                reloadConfig();
                p.sendMessage(ChatColor.RED + "[UserInformer]" + ChatColor.GREEN + "Reload Erfolgreich");
                return true;
           }
      return true;
    }
    
    /**
     * Registers a default for each key the commands read; copyDefaults(true) then copies any
     * default whose key is absent into the loaded config, and saveConfig writes it out, so a fresh
     * server gets a complete file while values already set are kept.
     */
    private void loadConfig() {
    String path1 = "Config.PluginPrefix";
    this.getConfig().addDefault(path1, "[UserInformer]");
    String path2 = "Config.servername";
    this.getConfig().addDefault(path2, "Servername");
    String path3 = "Config.FakePlugins";
    this.getConfig().addDefault(path3, "UserInformer,ExampleDev,ServerOwnerInfo,Minecraft,AutoBanForGrief");
    String path10 = "Config.FakePluginsAnzahl";
    this.getConfig().addDefault(path10, "5");
    String path4 = "Config.Sponsor";
    this.getConfig().addDefault(path4, "BarackObama,Notch,MojangTeam,Nitrado");
    String path7 = "Serverinfo.RAM";
    this.getConfig().addDefault(path7, "1GB");
    String path8 = "Serverinfo.Space";
    this.getConfig().addDefault(path8, "80GB");
    String path9 = "Serverinfo.Hoster";
    this.getConfig().addDefault(path9, "Nitrado");
    String path11 ="News.Seite1.1";
    this.getConfig().addDefault(path11, "Dieses Plugin hat nun die News funktion");
    String path12 ="News.Seite1.2";
    this.getConfig().addDefault(path12, "Vielen Dank fürs Downloaden;)");
    String path13 ="News.Seite1.3";
    this.getConfig().addDefault(path13, "Macht euch fürs nächste Update bereit!");
    String path14 ="News.Seite1.4";
    this.getConfig().addDefault(path14, "Mir fällt kein Bsp mehr ein :(");
    String path15 ="News.Seite1.5";
    this.getConfig().addDefault(path15, "Naja habt Spaß!Achja Benutze Farbcodes mit § !");
    String path16 ="Reload.Message";
    this.getConfig().addDefault(path16, "Server Reload fertig. Bitee Logge dich ein (Dies nur wenn ein Login Plugin installiert ist)");
    
    this.getConfig().options().copyDefaults(true);
    this.saveConfig();
  }
    private void registerEvent()
       {
        // Constructing the listener is enough to activate it.
        join = new MainPlayerJoinListener(this);
       }  
}
