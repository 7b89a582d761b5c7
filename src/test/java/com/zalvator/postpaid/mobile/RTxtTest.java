/*
 * Compares the ids aapt recorded in target/R.txt with the fields of the compiled R class, so that
 * every resource must appear in both with the same number.
 */
package com.zalvator.postpaid.mobile;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTxtTest {
	@Test
	public void aaptNumbersEveryResourceAsR() throws Exception {
		Map<String, Integer> aapt = new HashMap<>();
		for (String line : Files.readAllLines(Path.of("target/R.txt"))) {
			String[] p = line.split(" ");
			// Each line splits on spaces into type, name and id; Integer.decode accepts the id
			// written as hexadecimal.
			aapt.put(p[1] + " " + p[2], Integer.decode(p[3]));
		}
		for (Class<?> type : R.class.getClasses())
			for (Field f : type.getFields()) {
				String name = type.getSimpleName() + " " + f.getName();
				// Removing each match leaves only the names R lacks, while a name absent from
				// R.txt yields null and fails.
				assertEquals(name, f.getInt(null), (Object) aapt.remove(name));
			}
		assertEquals("names that R lacks", Map.of(), aapt);
	}
}
