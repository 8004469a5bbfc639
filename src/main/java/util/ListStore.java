/*
 * Holds a list of strings in memory, loaded from and saved to one text file with one value per
 * line; add and remove change memory only until save runs.
 */
package util;

import java.io.*;
import java.nio.file.Files;
import java.util.ArrayList;

public class ListStore{
	private File file;
	private ArrayList<String> values = new ArrayList<>();
	
	public ListStore(File file){
		this.file = file;
	}
	
	public void load(){
		try {
			if (file.exists()){
				values = new ArrayList<>(Files.readAllLines(file.toPath()));
			}
		} catch (IOException e){
			e.printStackTrace();
		}
	}
	
	public void save(){
		try {
			Files.write(file.toPath(), values);
		} catch (IOException e){
			e.printStackTrace();
		}
	}
	
	public ArrayList<String> getValues(){
		return values;
	}
	
	public void add(String value){
		values.add(value);
	}
	
	public void remove(String value){
		// Drops only the first equal entry, so duplicates stay.
		values.remove(value);
	}
}
