// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin{
	public String version;
	public File folder;
	public FileConfiguration config;
	
	public void onEnable(){
	}
	
	public void onDisable(){
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		return false;
	}
	
	public Server getServer(){
		return Bukkit.getServer();
	}
	
	public JavaPlugin getDescription(){
		return this;
	}
	
	public String getVersion(){
		return version;
	}
	
	public File getDataFolder(){
		return folder;
	}
	
	public FileConfiguration getConfig(){
		return config;
	}
	
	public void saveConfig(){
		try {
			// Fails if the data folder is absent, where Bukkit creates it first.
			Files.write(new File(folder, "config.yml").toPath(), config.saveToString().getBytes());
		} catch (IOException e){
			e.printStackTrace();
		}
	}
}
