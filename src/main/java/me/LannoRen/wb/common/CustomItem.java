/*
 * Value holder for an item's material, legacy data byte, display name and lore, built by hand,
 * from config or from an existing ItemStack, and turned back into a one-item stack by construct.
 * Lore can be rewritten line by line through a StringParser before construction.
 */
package me.LannoRen.wb.common;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.material.MaterialData;

public class CustomItem {
	
	private Material material;
	/**
	 * Legacy damage value; 0 means plain material and selects the one-argument ItemStack
	 * constructor.
	 */
	private byte data;
	private String name;
	private ArrayList<String> lore;
	
	private CustomItem(Material material, byte data, String name, ArrayList<String> lore){
		this.material = material;
		this.data = data;
		this.name = name;
		this.lore = lore;
	}
	
	@SuppressWarnings("deprecation")
	public static CustomItem make(Material mat, byte data, String name, ArrayList<String> lore){
		return new CustomItem(mat,data,name,lore);
	}
	
	public static CustomItem make(Material mat, byte data){
		// Name defaults to empty and lore to a new empty list.
		return new CustomItem(mat,data,"",new ArrayList<String>());
	}
	
	public static CustomItem make(Material mat){
		return new CustomItem(mat,(byte)0,"",new ArrayList<String>());
	}
	
	/**
	 * Without item meta the name is empty and the lore an empty list, as is a missing display name
	 * or lore. Lore is copied, so edits here leave the stack's meta untouched.
	 */
	public static CustomItem get(ItemStack is) {
		Material mat = is.getType();
		// Read through the legacy MaterialData.
		byte data = is.getData().getData();
		if(is.hasItemMeta()) {
			String name = is.getItemMeta().hasDisplayName() ? is.getItemMeta().getDisplayName() : "";
			List<String> lore = is.getItemMeta().getLore();
			return new CustomItem(mat,data,name,lore == null ? new ArrayList<String>() : new ArrayList<String>(lore));
		}
		return new CustomItem(mat,data,"",new ArrayList<String>());
	}
	
	/**
	 * Stores the given list itself, so later edits to it show up in this item.
	 */
	public CustomItem setLore(ArrayList<String> lore){
		this.lore = lore;
		return this;
	}
	
	public CustomItem setName(String name){
		this.name = name;
		return this;
	}
	
	public Material getMaterial(){
		return this.material;
	}
	
	@SuppressWarnings("deprecation")
	public MaterialData getMaterialData(){
		return new MaterialData(material,data);
	}
	
	public byte getData(){
		return this.data;
	}
	
	/**
	 * Builds a fresh single-item stack each call; a data of 14 gives a stack with durability 14.
	 */
	public ItemStack construct(){
		ItemStack is;
		if(data != 0){
			is = new ItemStack(material,1,(short)data);
		} else {
			is = new ItemStack(material);
		}
		// A skull whose name has no space gets that name, with color codes stripped, as its owner;
		// the skull meta is then read back below so name and lore are added on top of it.
		if(is.getType() == Material.SKULL_ITEM && !name.contains(" ")) {
			SkullMeta meta = (SkullMeta) Bukkit.getItemFactory().getItemMeta(Material.SKULL_ITEM);
			meta.setOwner(ChatColor.stripColor(name));
			is.setItemMeta(meta);
		}
		
		ItemMeta meta = is.getItemMeta();
		if(name != ""){
			meta.setDisplayName(name);
		}
		meta.setLore(lore);
		is.setItemMeta(meta);
		return is;
	}
	
	/**
	 * Builds a new list instead of editing in place, so a list from an earlier getLore call keeps
	 * the unparsed lines.
	 */
	public void parseThroughLore(StringParser parser) {
		if(lore == null) return;
		ArrayList<String> parsedLore = new ArrayList<String>();
		for (String s : lore) {
			parsedLore.add(parser.parse(s));
		}
		lore = parsedLore;
	}
	
	public String getName(){
		return this.name;
	}
	
	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList<String> getLore(){
		return lore;
	}

}
