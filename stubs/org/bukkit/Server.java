// Stand-in for the Minecraft server.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server{
	static Server server;
	Map<String, Player> players = new LinkedHashMap<>();
	List<Listener> listeners = new ArrayList<>();
	JavaPlugin plugin;
	
	public Server(File plugins) throws Exception{
		server = this;
		Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
		plugin.version = description.get("version");
		plugin.folder = new File(plugins, description.get("name"));
		plugin.config = new FileConfiguration(new File(plugin.folder, "config.yml"));
		plugin.onEnable();
	}
	
	public static void main(String[] args) throws Exception{
		new Server(new File("plugins")).run(new Scanner(System.in));
	}
	
	public void run(Scanner console) throws Exception{
		while (console.hasNextLine()){
			String[] words = console.nextLine().split(" ");
			if (words[0].equals("kill") || words[0].equals("die")){
				Player victim = join(words[words.length - 1]);
				victim.killer = words.length > 2 ? join(words[1]) : null;
				for (Listener listener : listeners){
					for (Method method : listener.getClass().getMethods()){
						// Calls every handler method with a death event, whatever its parameter
						// type or priority, unlike Bukkit, which dispatches by event type.
						if (method.isAnnotationPresent(EventHandler.class)){
							method.invoke(listener, new PlayerDeathEvent(victim));
						}
					}
				}
			} else {
				String name = words[words.length - 1].substring(1);
				plugin.onCommand(words.length > 1 ? join(words[0]) : System.out::println, new Command(name), name, new String[0]);
			}
		}
		plugin.onDisable();
	}
	
	private Player join(String name){
		return players.computeIfAbsent(name, Player::new);
	}
	
	public Player getPlayerExact(String name){
		return players.get(name);
	}
	
	/**
	 * Takes the last prefix match in join order, case-sensitively, where Bukkit picks the
	 * closest-length match ignoring case.
	 */
	public Player getPlayer(String name){
		for (String online : players.keySet()){
			if (online.startsWith(name) && !players.containsKey(name)){
				name = online;
			}
		}
		return players.get(name);
	}
	
	public Collection<Player> getOnlinePlayers(){
		return players.values();
	}
	
	public Server getPluginManager(){
		return this;
	}
	
	public void registerEvents(Listener listener, JavaPlugin plugin){
		listeners.add(listener);
	}
}
