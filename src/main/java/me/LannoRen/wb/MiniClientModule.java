/*
 * A Module that keeps one value per Player in a HashMap; has and contains give the same answer.
 */
package me.LannoRen.wb;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.bukkit.entity.Player;

public class MiniClientModule<O> extends Module {

	private HashMap<Player, O> map = new HashMap<Player, O>();

	public MiniClientModule(String name, TechClass tc) {
		super(name, tc);
	}

	public O get(Player p) {
		return map.get(p);
	}

	public void add(Player p, O o) {
		map.put(p, o);
	}

	public void remove(Player p) {
		map.remove(p);
	}

	/**
	 * Removes through the key iterator, so entries can be dropped during the loop; every player
	 * whose value equals o is removed.
	 */
	public void removeWhere(O o) {
		Iterator<Player> it = map.keySet().iterator();
		while(it.hasNext()) {
			if(get(it.next()).equals(o)) it.remove();
		}
	}

	public boolean has(Player p) {
		return map.keySet().contains(p);
	}

	public boolean contains(Player p) {
		return map.keySet().contains(p);
	}

	public Collection<O> getValues() {
		return map.values();
	}

}
