package Core.List;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * A list of text lines bound to one file in the plugin data folder, one entry a line.
 */
public class ListStore {

	private File file;
	private ArrayList<String> values = new ArrayList<String>();

	public ListStore(File file) {
		this.file = file;
	}

	/**
	 * A file that is not there yet is an empty list.
	 */
	public void load() {
		this.values.clear();
		if (!this.file.exists()) return;
		try {
			this.values.addAll(Files.readAllLines(this.file.toPath(), StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the list back, making the file when it is missing.
	 */
	public void save() {
		try {
			Files.write(this.file.toPath(), this.values, StandardCharsets.UTF_8);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void add(String value) {
		this.values.add(value);
	}

	public void remove(String value) {
		this.values.remove(value);
	}

	public boolean contains(String value) {
		return this.values.contains(value);
	}
}
