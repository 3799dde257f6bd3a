/*
 * Tests the dictionary through its static state. One test runs main against scripted standard
 * input, and the others call OtherRecords.check and inspect Menu.records directly. Because records
 * is static and shared across tests, each test calls check itself rather than relying on test
 * order.
 */
package ceb.rus.dictionary;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.junit.jupiter.api.Test;

class MenuTest {
    @Test
    void mainLooksUpEachLineOfStandardInput() throws Exception {
        // The real streams are saved and then restored in finally, so a failure inside main cannot
        // leave later tests using the byte buffers.
        InputStream stdin = System.in;
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(
                "abin\n  agas sa dugo \nxyz\n\n".getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            Menu.main(new String[0]);
        } finally {
            System.setIn(stdin);
            System.setOut(stdout);
        }
        // Four input lines give five prompts: two found entries, then one not-found line, then the
        // blank line, which prints only its prompt. At end of input the fifth prompt gets the
        // closing newline, hence "> > \n". The second line matches only because it is trimmed.
        assertEquals("> поваренная соль (povarennaja sol’)\n> кровоточить (krovotočit’)\n"
                + "> xyz: not found\n> > \n", printed.toString(StandardCharsets.UTF_8));
    }

    @Test
    void checkHoldsEachEntryOnceUnderItsExactCebuanoString() {
        OtherRecords.check();
        // The second call must not grow the map, because loadrecords replaces entries that share a
        // key.
        OtherRecords.check();
        assertEquals(1087 + 8 * 2, Menu.records.size());
        assertArrayEquals(new String[] {"иметься", "imet’sja"}, Menu.records.get("anaa"));
        assertArrayEquals(new String[] {"за", "za"}, Menu.records.get("anaa sa"));
        assertArrayEquals(new String[] {"выгнать", "vygnat’"}, Menu.records.get("sipa, patid"));
        assertArrayEquals(new String[] {"выгнать", "vygnat’"}, Menu.records.get("sipa"));
        assertArrayEquals(new String[] {"выгнать", "vygnat’"}, Menu.records.get("patid"));
        for (String cebuano : new String[] {"agianan", "dalan", "pamaagi"}) {
            assertArrayEquals(new String[] {"путь", "put’"}, Menu.records.get(cebuano), cebuano);
        }
    }

    @Test
    void everyTransliterationFollowsItsRussianValueLetterByLetter() {
        String cyrillic = "абвгдеёжзийклмнопрстуфхцчшщъыьэюя";
        // latin[i] is the transliteration of the i-th letter of cyrillic, and both hold 33
        // entries.
        String[] latin = {"a", "b", "v", "g", "d", "e", "ë", "ž", "z", "i", "j", "k", "l", "m",
            "n", "o", "p", "r", "s", "t", "u", "f", "h", "c", "č", "š", "ŝ", "’’", "y", "’", "è",
            "ju", "ja"};
        OtherRecords.check();
        for (Map.Entry<String, String[]> entry : Menu.records.entrySet()) {
            StringBuilder expected = new StringBuilder();
            for (char letter : entry.getValue()[0].toCharArray()) {
                // Characters outside the lowercase table, such as spaces, give -1 and are copied
                // unchanged, so values of several words are checked as well.
                int index = cyrillic.indexOf(letter);
                expected.append(index < 0 ? String.valueOf(letter) : latin[index]);
            }
            // The key is the failure message, and split keys repeat the check for their shared
            // value.
            assertEquals(expected.toString(), entry.getValue()[1], entry.getKey());
        }
    }
}
