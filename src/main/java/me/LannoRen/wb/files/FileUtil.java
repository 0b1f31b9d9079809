/*
 * Saves what a URL returns into a file: downloadFile logs the name through the given TechClass,
 * then overwrites folder/name with the stream.
 */
package me.LannoRen.wb.files;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import me.LannoRen.wb.TechClass;

public class FileUtil {

	/**
	 * Speichert, was die URL liefert, als folder/name
	 */
	public static void downloadFile(File folder, String name, String url, TechClass tc) throws IOException {
		tc.log("Downloading " + name + "...");
		// An HTTP error status such as 404 makes openStream throw IOException before any file is
		// created.
		try (InputStream in = new URL(url).openStream()) {
			Files.copy(in, new File(folder, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}
}
