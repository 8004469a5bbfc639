// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration{
	private Map<String, Object> defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
	private Map<String, Object> values;
	
	public FileConfiguration(File file) throws IOException{
		values = file.exists() ? new Yaml().load(new String(Files.readAllBytes(file.toPath()))) : defaults;
	}
	
	public FileConfiguration options(){
		return this;
	}
	
	public void copyDefaults(boolean copy){
		defaults.forEach(values::putIfAbsent);
	}
	
	/**
	 * A missing parent key throws NullPointerException here, where Bukkit returns null.
	 */
	public String getString(String path){
		Object value = values;
		for (String key : path.split("\\.")){
			value = ((Map) value).get(key);
		}
		return (String) value;
	}
	
	public String saveToString(){
		return new Yaml().dump(values);
	}
}
