/*
 * Holds a file connection and, on request, opens an input stream from it and later closes that
 * stream; closeThread does nothing unless openThread has run first.
 */
package WelmeLia;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.file.FileConnection;

/**
 * opens and closes an input stream on the given file connection
 */
public class IThreadOpener {

    FileConnection connection;
    InputStream stream;

    public IThreadOpener(FileConnection connection) throws IOException {
        this.connection = connection;
    }

    public void openThread() throws IOException {
        stream = connection.openInputStream();
    }

    public void closeThread() throws IOException {
        if (stream != null) {
            stream.close();
        }
    }
}
