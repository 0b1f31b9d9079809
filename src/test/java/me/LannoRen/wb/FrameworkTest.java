/*
 * Drives the framework classes against the enabled plugin: before each test a Config.yml with a
 * free port is written, the plugin started, and its TechClass and the server's player kept. Tests
 * cover menus and their clicks, chat text input, items that run actions, the sidebar scoreboard,
 * items and values read from configs, a per-player store and the tick timers. Callbacks add
 * strings to seen, so comparing that list checks both which callbacks ran and in what order.
 */
package me.LannoRen.wb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.Before;
import org.junit.Test;

import me.LannoRen.WebBridge.PluginTest;
import me.LannoRen.WebBridge.WebBridge;
import me.LannoRen.wb.common.CustomItem;
import me.LannoRen.wb.common.GuiSetting;
import me.LannoRen.wb.config.StyleFile;
import me.LannoRen.wb.config.simple.SimpleConfig;
import me.LannoRen.wb.config.simple.SimpleValue;
import me.LannoRen.wb.files.CommandConfig;
import me.LannoRen.wb.gui.Element;
import me.LannoRen.wb.gui.ExecutableItem;
import me.LannoRen.wb.gui.InventoryView;
import me.LannoRen.wb.gui.Textfield;
import me.LannoRen.wb.scoreboard.PlayerScoreboard;
import me.LannoRen.wb.task.UpdateEvent;
import me.LannoRen.wb.task.UpdateTime;
import standin.SimplePlayer;

/**
 * The framework's jobs through the TechClass of the running plugin.
 */
public class FrameworkTest extends PluginTest {

	private TechClass tc;
	private Player p;
	private final List<String> seen = new ArrayList<>();

	@Before
	public void startPlugin() throws Exception {
		writeConfig();
		start();
		tc = WebBridge.tc;
		p = server.getPlayer();
	}

	/**
	 * Builds a menu element; with an action, clicking it adds "action " plus the clicker's name to
	 * seen.
	 */
	private Element element(Material material, boolean withAction) {
		Element element = new Element();
		element.setItemStack(new ItemStack(material));
		if (withAction) {
			element.setAction(player -> seen.add("action " + player.getName()));
		}
		return element;
	}

	/**
	 * Fires a click on a raw slot of whatever the player has open, through the plugin manager, so
	 * the plugin's own listeners decide whether it is cancelled.
	 */
	private InventoryClickEvent click(int slot) {
		InventoryClickEvent event = new InventoryClickEvent(p.getOpenInventory(), slot);
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	@Test
	public void menuShowsItemsAndHandlesClicks() {
		StyleFile style = TechClass.getStyleFile();
		style.set("guis.main.title", "&8Main", false);
		style.set("guis.main.slots", 9, false);
		GuiSetting setting = style.getGuiSetting("main");
		// With starting 1 the first added item lands in slot 1, and setItem positions count from
		// 1: position 5 lands in slot 4.
		setting.setStarting(1);
		InventoryView view = InventoryView.create(p, setting, tc);
		view.addItem(element(Material.STONE, true));
		view.setItem(element(Material.SKULL_ITEM, false), 5);
		view.setNoItemAction(miss -> seen.add("no item " + miss.getSlot()));
		view.setNoActionAction(miss -> seen.add("no action " + miss.getSlot()));
		view.setCloseAction(player -> seen.add("closed"));
		view.open();
		Inventory top = p.getOpenInventory().getTopInventory();
		assertEquals("§8Main", top.getTitle());
		assertEquals(9, top.getSize());
		assertEquals(Material.STONE, top.getItem(1).getType());
		assertEquals(Material.SKULL_ITEM, top.getItem(4).getType());

		// The inventory is emptied before the clicks, yet they still find the view's items, and
		// the last check shows STONE back in slot 1, so click handling draws the items again.
		top.clear();
		assertTrue(click(1).isCancelled());
		// Raw slot 0 is empty position 1, slot 4 holds the skull without action, and slot 37 lies
		// in the player's own inventory below the 9 top slots; each miss reports its slot plus
		// one, e.g. 37 gives 38.
		click(0);
		click(4);
		click(9 + 28);
		assertEquals(Arrays.asList("action Player", "no item 1", "no action 5", "no item 38"), seen);
		assertEquals(Material.STONE, top.getItem(1).getType());

		// Position 2 (slot 1) moves to 3 (slot 2); moving from empty position 4 puts nothing at 6.
		view.moveItem(2, 3);
		view.moveItem(4, 6);
		assertFalse(view.getItems().containsKey(6));
		assertNull(top.getItem(1));
		assertEquals(Material.STONE, top.getItem(2).getType());
		view.removeItem(3);
		assertNull(top.getItem(2));

		InventoryView page2 = InventoryView.create(p, setting, tc);
		Element next = element(Material.SKULL_ITEM, false);
		next.setAction(player -> seen.add("page 2"));
		page2.setItem(next, 1);
		Element open = element(Material.STONE, false);
		// Opening page2 from a click closes the first view and runs its close action, so the next
		// click at slot 0 reaches page2's element.
		open.setAction(player -> page2.open());
		view.setItem(open, 1);
		click(0);
		assertEquals("closed", seen.get(4));
		click(0);
		assertEquals(Arrays.asList("closed", "page 2"), seen.subList(4, seen.size()));
		page2.close();
		// With the last view closed the player has no registered view, and clicks are no longer
		// cancelled.
		assertNull(tc.getGUIManager().getView(p));
		assertFalse(click(1).isCancelled());
	}

	@Test
	public void hopperForFiveSlotsAndTitlesCutToThirtyTwo() {
		// Five slots give a hopper instead of a chest; a 40-character title is cut to its first
		// 32. Opening the second view makes the first one report closed.
		InventoryView view = InventoryView.create(p, new GuiSetting("Hopper", 5), tc);
		view.open();
		assertEquals(InventoryType.HOPPER, p.getOpenInventory().getTopInventory().getType());
		InventoryView longer = InventoryView.create(p, new GuiSetting("1234567890123456789012345678901234567890", 18), tc);
		assertEquals("12345678901234567890123456789012", longer.getTitle());
		longer.open();
		assertTrue(longer.isOpened());
		assertFalse(view.isOpened());
	}

	@Test
	public void textInputTakesThePlayersChatUntilCancel() {
		Textfield field = Textfield.create(p, "Your name?", tc);
		field.open(text -> seen.add("typed " + text), player -> seen.add("cancelled"));
		chat("Steve");
		server.chat(new SimplePlayer("Other", server), "hi all");
		// While the field is open a slash command is neither recorded as typed nor passed on, as
		// no Unknown command reply appears.
		chat("/spawn");
		// 21 ticks bring the title a second time, so the prompt repeats while the field waits; the
		// split count of 2 checks that.
		for (int i = 0; i < 21; i++) {
			server.tick();
		}
		// cancel runs the cancel callback and frees the chat, so "after" is ordinary chat again.
		chat("cancel");
		chat("after");
		assertEquals(Arrays.asList("typed Steve", "cancelled"), seen);
		String out = output();
		assertFalse(out.contains("<Player> Steve"));
		assertTrue(out.contains("<Other> hi all"));
		assertTrue(out.contains("[to Player] [WebBridge] Write cancel to abort"));
		assertFalse(out.contains("Unknown command"));
		assertEquals(2, out.split("\\[title to Player\\] Your name\\? \\| Write cancel to abort!").length - 1);
		assertTrue(out.contains("<Player> after"));

		Textfield accepted = Textfield.create(p, "Again?", tc);
		// The cancel callback may be null; accept ends the input, so the next line is ordinary
		// chat.
		accepted.open(text -> seen.add("typed " + text), null);
		accepted.accept();
		chat("free");
		assertTrue(output().contains("<Player> free"));
	}

	@Test
	public void executableItemRunsForItemsWithEqualMeta() {
		// Matching goes by equal meta: a newly built item with the same name runs the action,
		// while another name, a plain item and a null item do not, and after unregister the
		// original does nothing.
		ItemStack wand = CustomItem.make(Material.STONE, (byte) 0, "Wand", new ArrayList<String>()).construct();
		ExecutableItem item = ExecutableItem.create(wand, player -> seen.add("used"), tc);
		Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(p, CustomItem.make(Material.STONE, (byte) 0, "Wand", new ArrayList<String>()).construct()));
		Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(p, CustomItem.make(Material.STONE, (byte) 0, "Rod", new ArrayList<String>()).construct()));
		Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(p, new ItemStack(Material.STONE)));
		Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(p, null));
		item.unregister();
		Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(p, wand));
		assertEquals(Arrays.asList("used"), seen);

		// An item without meta never runs its action; the skip is logged instead.
		ExecutableItem.create(new ItemStack(Material.STONE), player -> seen.add("plain"), tc);
		Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(p, new ItemStack(Material.STONE)));
		assertTrue(output().contains("Executable Item Skipped because of missing itemmeta"));
		assertEquals(1, seen.size());
	}

	@Test
	public void scoreboardShowsLinesTopDownAndRebuildsOnChange() {
		PlayerScoreboard board = PlayerScoreboard.get(p);
		assertSame(board, PlayerScoreboard.get(p));
		board.setTitle("Stats");
		board.setContent(new ArrayList<>(Arrays.asList("Top", "BLANK", "Middle", "BLANK")));
		// Scores count down from the number of lines to 1, so the first line is on top; each BLANK
		// becomes its own entry, here §9 then §8, keeping them distinct.
		board.update();
		Scoreboard shown = p.getScoreboard();
		Objective sidebar = shown.getObjective(DisplaySlot.SIDEBAR);
		assertEquals("Stats", sidebar.getDisplayName());
		assertEquals(4, sidebar.getScore("Top").getScore());
		assertEquals(3, sidebar.getScore("§9").getScore());
		assertEquals(2, sidebar.getScore("Middle").getScore());
		assertEquals(1, sidebar.getScore("§8").getScore());
		assertEquals(4, shown.getEntries().size());

		// Identical content leaves the shown scoreboard object in place; other content or a new
		// title shows after the next update.
		board.setContent(new ArrayList<>(Arrays.asList("Top", "BLANK", "Middle", "BLANK")));
		board.update();
		assertSame(shown, p.getScoreboard());
		board.setContent(new ArrayList<>(Arrays.asList("Other")));
		board.update();
		assertEquals(1, p.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getScore("Other").getScore());
		board.setTitle("New stats");
		board.setContent(new ArrayList<>(Arrays.asList("Other")));
		board.update();
		assertEquals("New stats", p.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getDisplayName());
	}

	@Test
	public void itemsFromConfigRoundTrip() {
		StyleFile style = TechClass.getStyleFile();
		// id "397:3" gives material 397 with data 3, while "1" with no data part gives data 0.
		style.set("items.head.id", "397:3", false);
		style.set("items.head.name", "&eNotch", false);
		style.set("items.head.lore", new ArrayList<>(Arrays.asList("&7Owner: {name}")), false);
		style.set("items.stone.id", "1", false);
		style.set("items.stone.name", "Big stone", false);
		CustomItem head = style.getItem("items.head");
		// Lore placeholders are replaced before construct; the skull's owner comes out as Notch,
		// the name without its colour code.
		head.parseThroughLore(line -> line.replace("{name}", "Notch"));
		ItemStack stack = head.construct();
		assertEquals(Material.SKULL_ITEM, stack.getType());
		assertEquals(3, stack.getDurability());
		assertEquals("Notch", ((SkullMeta) stack.getItemMeta()).getOwner());
		assertEquals("§eNotch", stack.getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("§7Owner: Notch"), stack.getItemMeta().getLore());

		// get reads an item back with the same material, data, name and lore; an item with lore
		// but no name keeps its lore through the round trip.
		CustomItem back = CustomItem.get(stack);
		assertEquals(Material.SKULL_ITEM, back.getMaterial());
		assertEquals(3, back.getData());
		assertEquals("§eNotch", back.getName());
		assertEquals(Arrays.asList("§7Owner: Notch"), back.getLore());
		ItemStack unnamed = new ItemStack(Material.SKULL_ITEM);
		ItemMeta meta = unnamed.getItemMeta();
		meta.setLore(Arrays.asList("Lore only"));
		unnamed.setItemMeta(meta);
		assertEquals(Arrays.asList("Lore only"), CustomItem.get(unnamed).construct().getItemMeta().getLore());

		ItemStack stone = style.getItem("items.stone").construct();
		assertEquals(Material.STONE, stone.getType());
		assertEquals(0, stone.getDurability());
		assertEquals("Big stone", stone.getItemMeta().getDisplayName());
	}

	/**
	 * Two static values shared by every Settings instance; values() gives them in file order, and
	 * each construction loads the file into them again.
	 */
	public static class Settings extends SimpleConfig {
		static SimpleValue<String> greeting = new SimpleValue<>("greeting", "&aHello");
		static SimpleValue<Integer> count = new SimpleValue<>("count", 3);

		Settings(String path, TechClass tc) {
			super(path, "Settings.yml", tc);
		}

		@Override
		public SimpleValue[] values() {
			return new SimpleValue[] { greeting, count };
		}
	}

	@Test
	public void simpleConfigWritesDefaultsSavesAndResets() throws Exception {
		String path = data("").getAbsolutePath();
		new Settings(path, tc);
		assertEquals("greeting: '&aHello'\ncount: 3\n", read("Settings.yml"));
		// get(true) turns & codes into §, e.g. &aHello into §aHello; set with true also saves the
		// file.
		assertEquals("§aHello", Settings.greeting.get(true));
		assertEquals(Integer.valueOf(3), Settings.count.get(false));
		Settings.greeting.set("&bHi", true);
		assertEquals("§bHi", Settings.greeting.get(true));
		assertTrue(read("Settings.yml").contains("greeting: '&bHi'"));

		// A stored Reset puts the default back and logs it, while a normal value such as count 5
		// is loaded as is.
		write("Settings.yml", "greeting: Reset\ncount: 5\n");
		new Settings(path, tc);
		assertEquals("§aHello", Settings.greeting.get(true));
		assertEquals(Integer.valueOf(5), Settings.count.get(true));
		assertTrue(output().contains("Resetting Value greeting to default in Settings.yml"));
		assertTrue(read("Settings.yml").contains("greeting: '&aHello'"));

		CommandConfig commands = new CommandConfig(path, tc);
		// CommandConfig in the same folder gives rlconfig as the command of the reloadconfig
		// entry.
		assertEquals("rlconfig", commands.getFileConfiguration().getString("reloadconfig.command"));
	}

	@Test
	public void smartConfigReadsCachesAndSaves() throws Exception {
		StyleFile style = TechClass.getStyleFile();
		assertEquals("§cYou do not have permission to do that.", style.getMessage("noPermission"));
		style.set("messages.list", new ArrayList<>(Arrays.asList("&aone", "&btwo")), true);
		assertEquals(Arrays.asList("§aone", "§btwo"), style.get("messages.list", true));
		assertTrue(read("StyleFile.yml").contains("- '&aone'"));
		style.set("messages.noPermission", "&4Denied", true);
		// get with true answers from values cached on first read: noPermission, read above, keeps
		// its old text after the saved set, while list, first read after its set, shows the new
		// one; get with false reads the current value.
		assertEquals("§cYou do not have permission to do that.", style.get("messages.noPermission", true));
		assertEquals("§4Denied", style.get("messages.noPermission", false));
		assertEquals(new HashSet<>(Arrays.asList("noPermission", "list")), style.getSection("messages").getKeys(false));
		write("StyleFile.yml", "prefix: Old\n");
		// With the file replaced by one holding only a prefix, reloadConfig brings the default
		// message back.
		style.reloadConfig();
		assertEquals("§cYou do not have permission to do that.", style.get("messages.noPermission", false));
	}

	@Test
	public void perPlayerStoreKeepsOneValueEach() {
		MiniClientModule<String> store = new MiniClientModule<>("Store", tc);
		Player other = new SimplePlayer("Other", server);
		store.add(p, "red");
		store.add(other, "blue");
		assertEquals("red", store.get(p));
		// removeWhere drops by value: p's red goes, other's blue stays.
		store.removeWhere("red");
		assertFalse(store.has(p));
		assertTrue(store.has(other));
		store.remove(other);
		assertFalse(store.has(other));
	}

	public static class Updates implements Listener {
		int seconds;

		@EventHandler
		public void on(UpdateEvent e) {
			if (e.getUpdateTime() == UpdateTime.SEC) {
				seconds++;
			}
		}
	}

	@Test
	public void syncRunsNextTickAndUpdatesComeEverySecond() {
		Updates updates = new Updates();
		Bukkit.getPluginManager().registerEvents(updates, tc.getPlugin());
		// sync does not run at once but on the next tick.
		new Module("Timer", tc).sync(() -> seen.add("synced"));
		assertTrue(seen.isEmpty());
		server.tick();
		assertEquals(Arrays.asList("synced"), seen);
		// 41 ticks in all with a 20-tick interval give three SEC events, so one comes before a
		// full interval has passed.
		for (int i = 1; i < 41; i++) {
			server.tick();
		}
		assertEquals(20, UpdateTime.SEC.getTime());
		assertEquals(3, updates.seconds);
	}
}
