// Stand-in for a Bukkit server, written from the calls of this project; not the real server.
package standin;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A joined player. What it is sent is printed, marked with its name; an op holds every permission, a
 * non-op none.
 */
public class SimplePlayer implements Player {

	private final String name;
	private final Server server;
	private boolean op;
	private InventoryView view;
	private Scoreboard scoreboard;

	public SimplePlayer(String name, Server server) {
		this.name = name;
		this.server = server;
		this.view = new InventoryView(this, null);
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		server.log("[to " + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public Player getPlayer() {
		return this;
	}

	@Override
	public void sendTitle(String title, String subtitle) {
		server.log("[title to " + name + "] " + title + " | " + subtitle);
	}

	@Override
	public InventoryView getOpenInventory() {
		return view;
	}

	/**
	 * An inventory that is open already is closed first.
	 */
	@Override
	public InventoryView openInventory(Inventory inventory) {
		closeInventory();
		view = new InventoryView(this, inventory);
		return view;
	}

	@Override
	public void closeInventory() {
		if (view.getTopInventory() == null) {
			return;
		}
		server.getPluginManager().callEvent(new InventoryCloseEvent(view));
		view = new InventoryView(this, null);
	}

	@Override
	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	@Override
	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}
}
