// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.entity.Player;

public class Bukkit{
	public static Server getServer(){
		return Server.server;
	}
	
	public static Player getPlayer(String name){
		return Server.server.getPlayer(name);
	}
}
