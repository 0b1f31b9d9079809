package me.LannoRen.wb;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class UsefulMethods {

	private TechClass tc;

	public UsefulMethods(TechClass tc) {
		this.tc = tc;
	}

	/**
	 * Gibt die Datei im Plugin Ordner zurueck. Fehlt sie, oder ist replace true, wird sie aus dem
	 * Plugin kopiert. The folder is read here, since TechClass builds this object before it sets it.
	 */
	public File exportFile(String resource, boolean replace) {
		File file = new File(tc.getPluginDirectory(), resource);
		if (replace || !file.exists()) {
			try (InputStream in = tc.getPlugin().getResource(resource)) {
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file;
	}
}
