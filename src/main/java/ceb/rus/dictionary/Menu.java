/*
 * Builds an in-memory lookup table from Cebuano to Russian and answers queries from standard input
 * against it. main first calls OtherRecords.check, which passes entries through loadrecords into
 * the shared static records map. Only after that does the read loop start, so a lookup made
 * earlier would find nothing. Each line is trimmed and then matched as an exact, case-sensitive
 * key.
 */
package ceb.rus.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The program's start. It loads the word list of OtherRecords once and then looks up each
 * Cebuano word or phrase read from standard input, one a line, until the input ends.
 */
public class Menu {
    /**
     * Every entry passed to loadrecords, keyed by its Cebuano string exactly as passed and, where
     * that string joins forms with commas, also by each form alone. The value holds the Russian
     * value and its transliteration, in that order.
     */
    static final Map<String, String[]> records = new HashMap<>();

    /**
     * Keeps one entry. A Cebuano string passed again replaces the entry it had, so calling
     * OtherRecords.check a second time adds no repeated entries.
     */
    static void loadrecords(String cebuano, String russian, String transliteration) {
        // One array is shared by the full key and by every split form, so all of them return the
        // same object; for "sipa, patid" the keys are "sipa, patid", "sipa" and "patid".
        String[] record = {russian, transliteration};
        records.put(cebuano, record);
        // A string without a comma splits into itself, so it adds a second key only when it has
        // surrounding spaces; a form seen again overwrites the entry it had.
        for (String form : cebuano.split(",")) {
            records.put(form.trim(), record);
        }
    }

    /**
     * Prints the Russian value and transliteration of each known line, a not-found line for an
     * unknown one, and nothing for a blank one. Input and output are UTF-8 whatever the locale.
     */
    public static void main(String[] args) throws IOException {
        OtherRecords.check();
        BufferedReader in =
                new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        while (true) {
            // The prompt is flushed by hand because the autoflush stream flushes on println but
            // not on a print with no newline.
            out.print("> ");
            out.flush();
            String line = in.readLine();
            // readLine returns null only at end of input, which is the only way out of the loop.
            if (line == null) {
                break;
            }
            String cebuano = line.trim();
            if (!cebuano.isEmpty()) {
                String[] record = records.get(cebuano);
                if (record == null) {
                    out.println(cebuano + ": not found");
                } else {
                    out.println(record[0] + " (" + record[1] + ")");
                }
            }
        }
        // Ends the line of the last prompt, so the output always finishes with a newline.
        out.println();
    }
}
