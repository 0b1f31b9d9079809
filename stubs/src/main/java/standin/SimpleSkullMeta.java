// Stand-in for a Bukkit server, written from the calls of this project; not the real server.
package standin;

import java.util.Objects;

import org.bukkit.inventory.meta.SkullMeta;

public class SimpleSkullMeta extends SimpleItemMeta implements SkullMeta {

	private String owner;

	@Override
	public String getOwner() {
		return owner;
	}

	@Override
	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

	@Override
	public SimpleSkullMeta clone() {
		return (SimpleSkullMeta) super.clone();
	}

	@Override
	public boolean equals(Object other) {
		return super.equals(other) && Objects.equals(owner, ((SimpleSkullMeta) other).owner);
	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), owner);
	}
}
