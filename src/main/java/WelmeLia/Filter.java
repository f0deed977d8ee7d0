package WelmeLia;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.rms.RecordFilter;

/**
 * Matches a record when its bytes, decoded with the platform default charset and lowercased,
 * are the search text, "---" and the position, as StateSaver writes them.
 */
public class Filter implements RecordFilter {

    String search = null;
    ByteArrayInputStream inputStream = null;
    DataInputStream dataInputStream = null;

    public Filter(String s) {
        // Lowercased once here so that matching ignores case.
        search = s.toLowerCase();
    }

    public boolean matches(byte[] candidate) {
        String str = new String(candidate).toLowerCase();
        if (str != null) {
            if (str.startsWith(search) && str.lastIndexOf("---") == search.length()) {
                return true;
            }
        }
        return false;
    }

    public void filterClose() throws IOException {
        if (inputStream != null) {
            inputStream.close();
        }
        if (dataInputStream != null) {
            dataInputStream.close();
        }
    }
}
