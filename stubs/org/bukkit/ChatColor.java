// Stand-in for the Bukkit API.
package org.bukkit;

/**
 * Holds only six of Bukkit's chat colours.
 */
public enum ChatColor{
	DARK_RED('4'), GREEN('a'), RED('c'), YELLOW('e'), WHITE('f'), UNDERLINE('n');
	
	private char code;
	
	ChatColor(char code){
		this.code = code;
	}
	
	public String toString(){
		return "\u00A7" + code;
	}
	
	public static String translateAlternateColorCodes(char alternate, String text){
		return text.replaceAll("(?i)\\Q" + alternate + "\\E(?=[0-9a-fk-or])", "\u00A7");
	}
}
