/*
 * Runs a text-file reader: a browser form lists storage roots and folders, and choosing a file
 * switches to a reader form that shows it one page at a time. A StringFeeder over the chosen file
 * serves the pages. Each book's page start is kept in the "bookmark" record store: StateSaver
 * writes it when another book opens or on exit, and StateLoader reads it when a book opens. Both
 * helpers are run directly on the calling thread. The reader's text area is reached as the first
 * component of the form's content pane.
 */
package app;

import WelmeLia.IResultSetter;
import WelmeLia.StateLoader;
import WelmeLia.StateSaver;
import WelmeLia.StringFeeder;
import WelmeLia.TestAreaTest;

import com.sun.lwuit.Command;
import com.sun.lwuit.Container;
import com.sun.lwuit.Display;
import com.sun.lwuit.Font;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.plaf.UIManager;
import com.sun.lwuit.util.Resources;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.midlet.MIDlet;

/**
 * Main Reader class. Reader to read txt file in MIDP with use of LWUIT package
 *
 */
public class Reader extends MIDlet {

    /**
     * explorer is the file browser and reader the page view; both are built once in startApp and
     * switched between with show and showBack.
     */
    private Form explorer, reader;
    /**
     * The label's text is the folder URL being browsed, and startReading prefixes it to the
     * selected entry to form the file URL.
     */
    private Label position;
    /**
     * The list is built on this vector, so emptying and refilling it in the open handler changes
     * what the list shows.
     */
    private Vector contents;
    private List fileList;

    public void startApp() {
        Display.init(this);
        // A missing or unreadable theme resource is ignored and the default look is kept.
        try {
            Resources r = Resources.open("/LWUITtheme.res");
            UIManager.getInstance().setThemeProps(r.getTheme(r.getThemeResourceNames()[0]));
        } catch (java.io.IOException e) {
        }
        // Both forms exist before the explorer is shown, so the open command can switch to the
        // reader at once.
        initExplorerForm();
        initReader();
        explorer.show();
    }

    /**
     * Main Reader GUI initializer. Place here all GUI and commands description.
     */
    private void initReader() {
        reader = new Form();
        reader.setLayout(new BorderLayout());

        // The page grows with its text and can't be edited; getNextPage and getPrevPage replace
        // its text and scroll it back to the top.
        TestAreaTest page = new TestAreaTest();
        page.setSmoothScrolling(false);
        page.setGrowByContent(true);
        page.setEditable(false);
        Font f1 = Font.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        page.getSelectedStyle().setFont(f1, true);
        reader.addComponent(BorderLayout.CENTER, page);  //such page can be obtained with calling reader.getContentPane().getComponentAt(0);

        Command next = new Command("next");
        reader.addCommand(next);

        Command prev = new Command("prev");
        reader.addCommand(prev);

        Command open = new Command("open");
        reader.addCommand(open);

        Command exit = new Command("exit");
        reader.addCommand(exit);
        // Commands are told apart by comparing the event's command with the objects created above.
        reader.setCommandListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                if (ae.getCommand().equals(open)) {
                    explorer.showBack();
                } else if (ae.getCommand().equals(next)) {
                    getNextPage();
                } else if (ae.getCommand().equals(prev)) {
                    getPrevPage();
                } else if (ae.getCommand().equals(exit)) {
                    stopReading();
                }
            }
        });
    }

    /**
     * Main file explorer GUI initializer. Place here all GUI for choosing file
     */
    private void initExplorerForm() {
        explorer = new Form("Choose your file");
        explorer.setLayout(new BorderLayout());

        Container fileContainer = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        explorer.addComponent(BorderLayout.CENTER, fileContainer);

        position = new Label(ROOT_FOLDER);
        explorer.addComponent(BorderLayout.NORTH, position);
        Command open = new Command("open");
        explorer.addCommand(open);

        Command exit = new Command("exit");
        explorer.addCommand(exit);

        // The first listing is the storage roots, with no "../" entry because there is no level
        // above them.
        Enumeration data = FileSystemRegistry.listRoots();
        contents = new Vector();
        while (data.hasMoreElements()) {
            contents.addElement(data.nextElement());
        }
        fileList = new List(contents);
        fileContainer.addComponent(fileList);
        explorer.setCommandListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                if (ae.getCommand().equals(exit)) {
                    destroyApp(true);
                }
                if (ae.getCommand().equals(open)) {

                    // Entries ending in '/' are roots or folders and are browsed; anything else is
                    // opened as a book.
                    selected = (String) fileList.getSelectedItem();
                    if (!selected.endsWith("/")) {
                        if (reader == null) {
                            reader.show();
                        } else {
                            reader.showBack();
                        }
                        startReading();
                    } else //read directory
                    {
                        try {
                            contents.removeAllElements();
                            String newPosition;
                            if (selected.equalsIgnoreCase("../")) {
                                int i = position.getText().lastIndexOf('/', position.getText().length() - 2);
                                newPosition = position.getText().substring(0, i + 1);
                            } else {
                                newPosition = position.getText() + selected;
                            }
                            Enumeration data;
                            if (newPosition.equalsIgnoreCase(ROOT_FOLDER)) {
                                data = FileSystemRegistry.listRoots();
                                position.setText(ROOT_FOLDER);
                            } else {
                                // The folder is listed through a short-lived connection, closed
                                // right after its URL is copied into the label.
                                FileConnection fc = (FileConnection) Connector.open(newPosition);
                                data = fc.list();
                                contents.addElement("../");
                                position.setText(fc.getURL());
                                fc.close();
                            }
                            while (data.hasMoreElements()) {
                                contents.addElement(data.nextElement());
                            }
                        } catch (Exception e) {
                            // On any failure the list stays empty, as it was cleared above, and
                            // the label shows "doing nothing".
                            position.setText("doing nothing");
                        }
                    }
                    // Called after each open command, whether a folder was listed or a book
                    // opened.
                    explorer.refreshTheme();
                }

            }
        });

    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {

        notifyDestroyed();
    }

    /**
     * Instance fields are set before startApp runs, so ROOT_FOLDER is ready when the explorer is
     * built.
     */
    private String ROOT_FOLDER = "file:///";
    private String selected;
    private StringFeeder feeder;
    private FileConnection fc;
    /**
     * Written by the loader's callback; -8 means no bookmark was found or it could not be read.
     */
    private long startPos;

    /**
     * Method to call on startup and initialise all reading params.
     */
    private void startReading() {
        try {
            // The file URL is the browsed folder's URL followed by the selected entry.
            fc = (FileConnection) Connector.open(position.getText() + selected);
            StringFeeder opened = new StringFeeder(fc);
            // The new file is opened before the old feeder is touched, so if opening throws, the
            // current book stays open and unsaved.
            if (feeder != null) {
                // The book read before keeps its page, and is closed, once another one opens.
                StateSaver saver = new StateSaver(feeder.getName(), "bookmark");
                saver.setReaded(feeder.getPos());
                saver.run();
                feeder.close();
            }
            feeder = opened;
            //load last readed byte
            StateLoader loader = new StateLoader(selected, "bookmark");
            loader.setResultSetter(new IResultSetter() {

                public void setResult(long result) {
                    startPos = result;
                }
            });
            // run executes here, not in a new thread, so startPos is already set when it is tested
            // below.
            loader.run();
            // Without a bookmark the feeder starts at byte 0; with one, for example 1400, it skips
            // to that page start.
            if (startPos != -8) {
                feeder.jumpTo(startPos);
            }
            // The first page is shown at once; any exception in opening or loading is dropped and
            // the reader keeps its old text.
            getNextPage();
        } catch (Exception ex) {
        }
    }

    /**
     * call method to refresh reader main view with next portion of text
     */
    private void getNextPage() {
        // Past the end of the file, getNext returns the text "end of text reached", which is shown
        // as the page.
        try {
            ((TestAreaTest) reader.getContentPane().getComponentAt(0)).setText(feeder.getNext());
            ((TestAreaTest) reader.getContentPane().getComponentAt(0)).moveIndexUp();
        } catch (IOException ex) {
        }
    }

    /**
     * call method to refresh reader main view with previous portion of text
     */
    private void getPrevPage() {
        // When no earlier page exists, getPrevious returns "starting file", which is shown as the
        // page.
        try {
            ((TestAreaTest) reader.getContentPane().getComponentAt(0)).setText(feeder.getPrevious());
            ((TestAreaTest) reader.getContentPane().getComponentAt(0)).moveIndexUp();
        } catch (IOException ex) {
        }
    }

    private void stopReading() {
        try {
            // The start of the page on screen is saved, so reopening the book shows that same page
            // again.
            StateSaver saver = new StateSaver(feeder.getName(), "bookmark");
            saver.setReaded(feeder.getPos());
            saver.run();
            feeder.close();
        } catch (IOException ex) {
        }
        // The application ends even when saving or closing failed.
        destroyApp(true);
    }
}
