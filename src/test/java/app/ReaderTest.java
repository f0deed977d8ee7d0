/*
 * Each test writes books under the emulator's c/ root, starts app.Reader headless and drives it
 * with ShownForm's helpers. Those helpers wait for the emulator's event queue before they read the
 * shown Form or choose a Command. makeFileSystem runs once for the class, so all tests share one
 * file system and one set of record stores, and with them any page kept between runs. Tests that
 * write books each use a folder of their own, so one test's kept pages do not change another's
 * first page. Expected texts come from book and page, which both follow the reader's 700-byte
 * page.
 */
package app;

import static com.sun.lwuit.ShownForm.choose;
import static com.sun.lwuit.ShownForm.listed;
import static com.sun.lwuit.ShownForm.select;
import static com.sun.lwuit.ShownForm.text;
import static com.sun.lwuit.ShownForm.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import WelmeLia.IThreadOpener;

/**
 * The jobs of app.Reader, each started as the emulator starts it, in a new run, and used through
 * the emulator's input. Books lie under the root c/ of a file system made for the tests.
 */
public class ReaderTest {

    private static File root;

    @BeforeClass
    public static void makeFileSystem() throws IOException {
        // A new temporary folder on each run of the class means no page kept by an earlier run can
        // change which page a book opens at.
        File home = Files.createTempDirectory("reader").toFile();
        // The emulator keeps its file system and its record stores under the user's home.
        System.setProperty("user.home", home.getPath());
        // This folder under home is what the reader lists as the root c/.
        root = new File(home, ".microemulator/filesystem/c");
        // It is made here because startShowsTheRoots and exitFromTheExplorerEndsTheProgram expect
        // c/ to be listed without writing any book.
        root.mkdirs();
    }

    private static void start() {
        Headless.main(new String[] {"--rms", "file", "--appclassloader", "system",
            "--impl", "org.microemu.cldc.file.FileSystem", "app.Reader"});
    }

    /** Writes a book of pages of 700 bytes: page k holds letter k, the last one 100 bytes. */
    private static void book(String path, int pages) throws IOException {
        File file = new File(root, path);
        // Makes the folders above the book, so nested paths such as browse/inner/x.txt can be
        // written.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // For example, pages = 2 writes 1500 bytes: bytes 0-699 are 'a', 700-1399 are 'b' and
        // 1400-1499 are 'c'; pages = 0 writes only 100 'a'.
        for (int i = 0; i < 700 * pages + 100; i++) {
            out.write('a' + i / 700);
        }
        out.close();
    }

    private static String page(int k, int length) {
        char[] page = new char[length];
        // page(k, n) is n copies of the letter k places after 'a', so it matches page k of a book;
        // with k = 'é' - 'a' it gives 'é's.
        Arrays.fill(page, (char) ('a' + k));
        return new String(page);
    }

    /** Opens each entry in turn in the explorer. */
    private static void open(String... entries) throws InterruptedException {
        for (String entry : entries) {
            // select moves the selection with key presses, so entry must be listed in the folder
            // shown now, or it fails.
            select(entry);
            choose("open");
        }
    }

    private static boolean readerRuns() {
        return MIDletBridge.getCurrentMIDlet() instanceof Reader;
    }

    @Test
    public void startShowsTheRoots() throws Exception {
        start();
        assertEquals("Choose your file", title());
        assertEquals("file:///", text(1));
        assertEquals(Arrays.asList("c/"), listed());
    }

    @Test
    public void browsesFoldersUpAndDown() throws Exception {
        book("browse/inner/x.txt", 0);
        new File(root, "browse/gone").mkdirs();
        start();
        open("c/", "browse/");
        assertEquals("file:///c/browse/", text(1));
        Vector entries = listed();
        // Sorted because the test does not depend on the order in which the folder is listed.
        Collections.sort(entries);
        assertEquals(Arrays.asList("../", "gone/", "inner/"), entries);
        open("inner/");
        assertEquals(Arrays.asList("../", "x.txt"), listed());
        open("../");
        assertEquals("file:///c/browse/", text(1));
        // The first ../ goes from browse/ up to c/, the second from c/ up to the roots.
        open("../", "../");
        assertEquals("file:///", text(1));
        assertEquals(Arrays.asList("c/"), listed());

        open("c/", "browse/");
        // gone/ is still listed, but opening it after it is deleted leaves the explorer showing
        // "doing nothing".
        new File(root, "browse/gone").delete();
        open("gone/");
        assertEquals("doing nothing", text(1));
    }

    @Test
    public void readsTheFirstPageOfABookWithNoBookmark() throws Exception {
        book("read/new.txt", 2);
        start();
        open("c/", "read/", "new.txt");
        // With no page kept, the book opens at its first 700 bytes.
        assertEquals(page(0, 700), text(0));
    }

    @Test
    public void nextPagesUpToTheEnd() throws Exception {
        book("next/n.txt", 1);
        start();
        open("c/", "next/", "n.txt");
        choose("next");
        assertEquals(page(1, 100), text(0));
        choose("next");
        // A next past the last, short page shows this message instead of a page.
        assertEquals("end of text reached", text(0));
    }

    @Test
    public void charactersSplitAtAPageEdgeStayWhole() throws Exception {
        // Each "é" takes 2 bytes: pages end inside the one at bytes 699-700 and at 1399-1400.
        String e = page('é' - 'a', 400);
        File file = new File(root, "utf/u.txt");
        file.getParentFile().mkdirs();
        // The file is 699 'a' at bytes 0-698, 400 'é' taking bytes 699-1498, then 300 'b'.
        Files.write(file.toPath(), (page(0, 699) + e + page(1, 300)).getBytes("UTF-8"));
        start();
        open("c/", "utf/", "u.txt");
        // The first page ends with the whole first 'é', although its second byte, 700, lies past
        // the 700-byte edge.
        assertEquals(page(0, 699) + "é", text(0));
        choose("next");
        // The second page skips byte 700, the rest of the first 'é', and ends with the 'é' at
        // 1399-1400, so it holds 'é' numbers 1 to 350.
        assertEquals(e.substring(50), text(0));
        choose("next");
        choose("prev");
        // Going back from the third page finds the same start as going forward did.
        assertEquals(e.substring(50), text(0));
    }

    @Test
    public void previousPagesDownToTheStart() throws Exception {
        book("prev/p.txt", 3);
        start();
        open("c/", "prev/", "p.txt");
        choose("next");
        choose("next");
        choose("prev");
        assertEquals(page(1, 700), text(0));
        choose("prev");
        assertEquals(page(0, 700), text(0));
        choose("prev");
        // A prev on the first page shows this message in place of a page.
        assertEquals("starting file", text(0));
        choose("next");
        // After the message, next shows the second page, not the first.
        assertEquals(page(1, 700), text(0));
        choose("exit");

        start();
        open("c/", "prev/", "p.txt");
        // The new run opens the book at the page shown when the reader was left.
        assertEquals(page(1, 700), text(0));
    }

    @Test
    public void goesBackToTheExplorerForAnotherBook() throws Exception {
        book("back/one.txt", 1);
        book("back/two.txt", 1);
        start();
        open("c/", "back/", "one.txt");
        choose("next");
        choose("open");
        assertEquals("Choose your file", title());
        // The explorer comes back at the book's own folder, not at the roots.
        assertEquals("file:///c/back/", text(1));
        open("two.txt");
        assertEquals(page(0, 700), text(0));
        choose("open");
        open("one.txt");
        // Within one run, going back to one.txt opens it at its second page again, after two.txt
        // was read.
        assertEquals(page(1, 100), text(0));
    }

    @Test
    public void exitKeepsThePageForTheNextRun() throws Exception {
        book("mark/m.txt", 2);
        start();
        open("c/", "mark/", "m.txt");
        choose("next");
        choose("exit");
        // exit ends the MIDlet, so the emulator no longer runs a Reader.
        assertFalse(readerRuns());

        start();
        open("c/", "mark/", "m.txt");
        assertEquals(page(1, 700), text(0));
    }

    @Test
    public void bookmarkBelongsToItsOwnBookAlone() throws Exception {
        book("names/a.txt", 0);
        // One book's whole name is the start of the other's name, so a kept page must be tied to
        // the exact name.
        book("names/a.txt---2.txt", 3);
        start();
        open("c/", "names/", "a.txt---2.txt");
        choose("next");
        choose("next");
        choose("exit");

        start();
        open("c/", "names/", "a.txt");
        // The page kept for the longer name does not move a.txt from its first page.
        assertEquals(page(0, 100), text(0));
        choose("exit");

        start();
        open("c/", "names/", "a.txt---2.txt");
        // The longer name keeps its own third page.
        assertEquals(page(2, 700), text(0));
    }

    @Test
    public void exitFromTheExplorerEndsTheProgram() throws Exception {
        start();
        assertTrue(readerRuns());
        choose("exit");
        assertFalse(readerRuns());
    }

    @Test
    public void threadOpenerOpensAndClosesAStream() throws Exception {
        book("stream/s.txt", 0);
        // The reader is started so that the emulator's file system answers Connector.open.
        start();
        FileConnection connection = (FileConnection) Connector.open("file:///c/stream/s.txt");
        IThreadOpener opener = new IThreadOpener(connection);
        // closeThread must close the stream that openThread opened, or the openInputStream below
        // fails.
        opener.openThread();
        opener.closeThread();
        // The emulator lets a connection have one input stream open at a time.
        InputStream again = connection.openInputStream();
        assertEquals('a', again.read());
        again.close();
        connection.close();
    }
}
