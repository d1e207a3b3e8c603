/*
 * Runs ExampleServer with players and plug-ins from the arguments and commands on standard input,
 * and returns the messages players were sent; each run deletes the copied lang.yml so the next one
 * starts from the bundled default.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class listTest {

    private static final Path LANG = Path.of("plugins/BeautyList/lang.yml");

    private String run(InputStream first, String input, String... args) throws Exception {
        var out = new ByteArrayOutputStream();
        System.setIn(new SequenceInputStream(first, new ByteArrayInputStream(input.getBytes())));
        System.setOut(new PrintStream(out, true, "UTF-8"));
        ExampleServer.main(args);
        Files.delete(LANG);
        return out.toString("UTF-8");
    }

    @Test
    public void listsPlayersByCategoryWithoutTheVanished() throws Exception {
        for (String vanish : new String[] {"+SuperVanish", "+Essentials"}) {
            // Val is vanished, so the staff list names only Ann and Bob, yet the online count of 3
            // still includes Val; both vanish plug-ins must give the same output.
            assertEquals(vanish, "Ann: \u00a77Online: 3\nAnn: \u00a7cStaff (2): Ann, Bob.\nAnn: \u00a7aVIP (0): None.\n", run(InputStream.nullInputStream(), "Ann list", vanish, "Ann:beautylist.staff", "Bob:beautylist.staff", "~Val:beautylist.staff"));
        }
    }

    @Test
    public void reloadReadsTheEditedFileOnlyWithPermission() throws Exception {
        // Its first read comes when the Scanner asks for input, after onEnable has copied
        // lang.yml, so the file is edited before any command runs; returning -1 then hands over to
        // the command lines.
        InputStream edit = new InputStream() {
            public int read() throws IOException {
                Files.writeString(LANG, Files.readString(LANG).replace("Online", "Here"));
                return -1;
            }
        };
        // Only Op and Bob are online, hence "Here: 2"; Bob lacks beautylist.reload.
        assertEquals("Op: \u00a77[List] Reloaded.\nOp: \u00a77Here: 2\nOp: \u00a7cStaff (0): None.\nOp: \u00a7aVIP (0): None.\nBob: \u00a77[List] No permission.\n", run(edit, "Op list reload\nOp list\nBob list reload", "Op:beautylist.reload", "Bob"));
    }

    @Test
    public void rejectsOtherArguments() throws Exception {
        String line = "Ann: \u00a77[List] Use /list [reload].\n";
        assertEquals(line + line, run(InputStream.nullInputStream(), "Ann list foo\nAnn list a b", "Ann"));
    }
}
