// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender{
	private String name;
	public Player killer;
	public List<String> messages = new ArrayList<>();
	
	public Player(String name){
		this.name = name;
	}
	
	public String getName(){
		return name;
	}
	
	public Player getKiller(){
		return killer;
	}
	
	public Player getInventory(){
		return this;
	}
	
	/**
	 * Only messages the item; Bukkit puts it in the inventory.
	 */
	public void addItem(ItemStack item){
		sendMessage("gets " + item);
	}
	
	public void sendMessage(String message){
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}
}
