// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class ItemStack{
	private int id;
	private int amount;
	
	public ItemStack(int id, int amount){
		this.id = id;
		this.amount = amount;
	}
	
	public String toString(){
		return amount + " of item " + id;
	}
}
