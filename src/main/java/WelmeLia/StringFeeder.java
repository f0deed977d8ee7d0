package WelmeLia;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.file.FileConnection;

/**
 * Serves a file as pages of up to readBuffer bytes decoded as UTF-8. readed is the byte offset
 * just past the last page read. A page shows the characters that start in it: the bytes that end
 * its last one are read ahead, and skipped at the start of the page after.
 */
public class StringFeeder {
    
    private FileConnection fc;
    private InputStream is;
    private long len, readed;
    private int readBuffer, dataLen, ahead;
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
        buffer = new byte[readBuffer + 3];
    }
    
    public StringFeeder(FileConnection fc) throws IOException {
        this(fc, 700);
    }
    
    private String readForward() throws IOException {
        // read may return fewer bytes than requested. dataLen keeps the real count, and getPos and
        // getPrevious rely on it. The bytes read ahead for the page before stand at its start.
        dataLen = ahead + is.read(buffer, ahead, readBuffer - ahead);
        readed += dataLen;
        int first = ahead, last = dataLen - 1;
        while (first < dataLen && (buffer[first] & 0xC0) == 0x80) {
            first++;
        }
        while (last > first && (buffer[last] & 0xC0) == 0x80) {
            last--;
        }
        int lead = buffer[last] & 0xFF;
        last += lead >= 0xF0 ? 4 : lead >= 0xE0 ? 3 : lead >= 0xC0 ? 2 : 1;
        for (ahead = 0; dataLen + ahead < last && readed + ahead < len; ahead++) {
            buffer[dataLen + ahead] = (byte) is.read();
        }
        return new String(buffer, first, dataLen + ahead - first, "UTF8");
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
            // full page before it, but not below 0. With a 700-byte buffer and readed 1400 after a
            // full page, it goes to 0.
            is.close();
            is = fc.openInputStream();
            readed = Math.max(readed - dataLen - readBuffer, 0);
            jumpTo(readed);
            return getNext();
        }
    }
    
    public void jumpTo(long skip) throws IOException {
        readed = skip;
        ahead = 0;
        is.skip(skip);
    }
    
    public String getName() {
        return fc.getName();
    }
    
    public boolean hasNext() {
        if (readed + ahead < len) {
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
