// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class ItemStack{
	private String text;
	
	public ItemStack(int id, int amount){
		text = amount + " of item " + id;
	}
	
	public String toString(){
		return text;
	}
}
