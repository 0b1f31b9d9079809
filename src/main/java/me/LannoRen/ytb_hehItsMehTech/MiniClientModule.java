package me.LannoRen.ytb_hehItsMehTech;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.bukkit.entity.Player;

/**
 * Module that keeps one value of type O per Player. The map is assigned only after the Module
 * constructor has run Enable, so an Enable override must not use it.
 */
public class MiniClientModule<O> extends Module {

	private HashMap<Player, O> map;

	public MiniClientModule(String name, TechClass tc) {
		super(name, tc);
		map = new HashMap<>();
	}

	/**
	 * Gets the value for the Player's KEY
	 * @param p = Player
	 * @return value
	 */
	public O get(Player p) {
		return map.get(p);
	}

	/**
	 * Adds a Player and it's value to the map.
	 * @param p = Player
	 * @param o = Value
	 */
	public void add(Player p, O o) {
		map.put(p, o);
	}

	/**
	 * Removes a Player from the map.
	 * @param p = Player
	 */
	public void remove(Player p) {
		map.remove(p);
	}

	/**
	 * Removes all the PLAYERS that have this VALUE assigned to.
	 * @param o = VALUE
	 */
	public void removeWhere(O o) {
		// Every stored value must be non-null, since equals is called on it. Removal goes through
		// the iterator so the key set can shrink while it is walked.
		Iterator<Player> it = map.keySet().iterator();
		while(it.hasNext())
			if(get(it.next()).equals(o))
				it.remove();
	}

	/**
	 * Checks if there is a Player in the map.
	 * @param p = Player
	 * @return HasPlayer
	 */
	public boolean has(Player p) {
		// Same check as contains; both names are kept.
		return map.keySet().contains(p);
	}

	/**
	 * Checks if there is a Player in the map.
	 * @param p = Player
	 * @return HasPlayer
	 */
	public boolean contains(Player p) {
		return map.keySet().contains(p);
	}

	/**
	 * Returns the Values of the map.
	 * @return values
	 */
	public Collection<O> getValues() {
		// This is a live view of the map, so later add or remove calls show up in it.
		return map.values();
	}

}
