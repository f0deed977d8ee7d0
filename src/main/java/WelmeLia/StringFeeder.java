package WelmeLia;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.file.FileConnection;

/**
 * Serves a file as pages of up to readBuffer bytes decoded as UTF-8. readed is the byte offset
 * just past the last page read.
 */
public class StringFeeder {
    
    private FileConnection fc;
    private InputStream is;
    private long len, readed;
    private int readBuffer, dataLen;
    private String fileName;
    private byte buffer[];

    public byte[] getBuffer() {
        return buffer;
    }
    
    public StringFeeder(FileConnection fc, int readBuffer) throws IOException {
        this.fc = fc;
        fileName = fc.getPath();
        is = fc.openInputStream();
        len = fc.fileSize();
        this.readBuffer = readBuffer;
        readed = 0;
        buffer = new byte[readBuffer];
    }
    
    public StringFeeder(FileConnection fc) throws IOException {
        this(fc, 700);
    }
    
    private String readForward() throws IOException {
        // read may return fewer bytes than requested. dataLen keeps the real count, and getPos and
        // getPrevious rely on it.
        dataLen = is.read(buffer, 0, readBuffer);
        readed += dataLen;
        return new String(buffer, 0, dataLen, "UTF8");
    }
    
    public String getNext() throws IOException {
        if (!hasNext()) {
            return ("end of text reached");
        }
        else {
            return readForward();
        }
    }

    public String getPrevious() throws IOException {
        if (!hasPrev()) {
            return ("starting file");
        }
        else {
            // Rewinds to the start, then skips ahead. readed backs over the current page and one
            // full page before it. With a 700-byte buffer and readed 1400 after a full page, it
            // goes to 0.
            is.close();
            is = fc.openInputStream();
            readed -= dataLen + readBuffer;
            jumpTo(readed);
            return getNext();
        }
    }
    
    public void jumpTo(long skip) throws IOException {
        readed = skip;
        is.skip(skip);
    }
    
    public String getName() {
        return fc.getName();
    }
    
    public boolean hasNext() {
        if (readed < len) {
            return true;
        }
        else {
            return false;
        }
    }
    
    public boolean hasPrev() {
        // A previous page exists only once more than the first page has been read.
        if (readed - (readBuffer) > 0) {
            return true;
        } else {
            return false;
        }
    }
    
    public long getPos() {
        // For example, readed 1400 after a 700-byte page gives 700.
        return readed - dataLen;   //start of the current page
    }
    
    public void close() throws IOException {
        fc.close();
        is.close();
    }
}
