/*
 * Keeps a per-player kill streak count for a Bukkit server as "name count" strings in a ListStore
 * backed by killstreak.txt in the plugin data folder. The store is loaded on enable and saved on
 * disable. Each death event removes the killer's old entry and adds one with the count raised by
 * one, then drops the victim's entry. The Killstreaks command prints every stored entry to the
 * sending player.
 */
package main;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

import util.ListStore;

public class Killstreak extends JavaPlugin implements Listener{
	/**
	 * Each entry is built as player name plus separator plus count; in this class only onPlayerDie
	 * changes the list.
	 */
	public ListStore list;
	/**
	 * Used both to build and to split entries, so it must match the format already in
	 * killstreak.txt.
	 */
	public String seperator = " ";
	
	public void onEnable(){
		this.getServer().getPluginManager().registerEvents(this, this);
		System.out.println("Killstreak V" + this.getDescription().getVersion() + " enabled!");
		
		String pluginFolder = this.getDataFolder().getAbsolutePath();
		(new File(pluginFolder)).mkdirs();
	    this.list = new ListStore(new File(pluginFolder + File.separator + "killstreak.txt"));
	    // Must run before any death event reads the list.
	    this.list.load();
	    
	    loadConfig();
	}
	
	public void onDisable(){
		// In this class this is the only save, so streaks since enable live only in memory until
		// disable.
		this.list.save();
		System.out.println("Killstreak V" + this.getDescription().getVersion() + " disabled!");
	}
	
	public void loadConfig(){
		FileConfiguration cfg = this.getConfig();
		// Writes the bundled default keys into the config file while keeping values already set.
		cfg.options().copyDefaults(true);
		this.saveConfig();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args) {
		// Senders that are not players get no output.
		if (cmd.getName().equalsIgnoreCase("Killstreaks") && sender instanceof Player) {
				showAll((Player) sender);
			}
		// Returning true for every command stops Bukkit from printing the usage text.
		return true;
	}
	
	private boolean contains(String player){ 
		ArrayList<String> values = this.list.getValues();
		for (String tmp : values) {
			String[] arr = tmp.split(seperator);
			// entries of players who are offline resolve to null and never match
			Player entry = this.getServer().getPlayerExact(arr[0]);
			if (entry != null && entry.getName() == this.getServer().getPlayer(player).getName()){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns the parsed second field of the first matching entry, or 0 when none matches.
	 */
	private int getValue(String player){ 
		ArrayList<String> values = this.list.getValues();
		for (String tmp : values) {
			String[] arr = tmp.split(seperator);
			Player entry = this.getServer().getPlayerExact(arr[0]);
			if (entry != null && entry.getName() == Bukkit.getPlayer(player).getName()){
				return Integer.parseInt(arr[1]);
			}
		}
		return 0;
	}
	
	public void showAll(Player p){
		ArrayList<String> values = this.list.getValues();
		
		p.sendMessage(ChatColor.DARK_RED + "O==[]::::::::::::::> " + ChatColor.RED + ChatColor.UNDERLINE + "Killstreaks" + ChatColor.DARK_RED + " <::::::::::::::[]==O");
		p.sendMessage("");
		p.sendMessage(ChatColor.UNDERLINE + "| Player | Killstreak |");
		p.sendMessage("");
		for (String tmp : values) {
			// Each entry must contain the separator, or arr[1] is out of bounds.
			String[] arr = tmp.split(seperator);
			p.sendMessage("| " + ChatColor.RED + arr[0] + ChatColor.WHITE + " | " + ChatColor.YELLOW + arr[1] + ChatColor.WHITE + " |"); 
			} 
		
		p.sendMessage("");
		p.sendMessage(ChatColor.DARK_RED + "O==[]::::::::::::::> " + ChatColor.RED + ChatColor.UNDERLINE + "Killstreaks" + ChatColor.DARK_RED + " <::::::::::::::[]==O");
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerDie(PlayerDeathEvent evt){
		if (evt.getEntity().getKiller() instanceof Player){
			int streak = 0;
			// The old string must be removed by its exact text, e.g. "Steve 3", so the player
			// keeps a single entry.
			if (this.contains(evt.getEntity().getKiller().getName())){
				streak = this.getValue(evt.getEntity().getKiller().getName());
				this.list.remove(evt.getEntity().getKiller().getName() + seperator +  String.valueOf(streak));
			}
			// Example: stored "Steve 4" is removed, streak becomes 5, "Steve 5" is added and the
			// broadcast below fires.
			streak++;
			this.list.add(evt.getEntity().getKiller().getName() + seperator +  String.valueOf(streak));
			if (streak >= 5){
				// The configured language picks the messages-<language> section for both messages.
				String language = getConfig().getString("config.language");
				String msg1 = getConfig().getString("messages-" + language + ".get-diamond");
				String msg2 = getConfig().getString("messages-" + language + ".get-ks");
				// '$' is the colour code character, then the player and streak placeholders are
				// filled in.
				msg2 = ChatColor.translateAlternateColorCodes('$', msg2);
				msg2 = msg2.replace("&player&", evt.getEntity().getKiller().getName());
				msg2 = msg2.replace("&streak&", String.valueOf(streak));
				for (Player player : Bukkit.getServer().getOnlinePlayers()) 
				{
					player.sendMessage(msg2);
				}
				
				// Only on streaks 5, 10, 15 and so on does the killer get one item and msg1.
				if (streak % 5 == 0){
					evt.getEntity().getKiller().getInventory().addItem(new ItemStack(264, 1));
					evt.getEntity().getKiller().sendMessage(ChatColor.GREEN + msg1);
				}
			}
		}
		// Runs for every death, with or without a player killer, so the victim's next kill starts
		// again at 1.
		if (this.contains(evt.getEntity().getName())){
			int streak = this.getValue(evt.getEntity().getName());
			this.list.remove(evt.getEntity().getName() + seperator +  String.valueOf(streak));
		}
	}
}
