package WelmeLia;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotOpenException;

public class IIndexer {

    /**
     * Returns the id of the first record of fileName ("<fileName>---<pos>"), or 0 when none. Record
     * ids start at 1, so 0 means "not found".
     */
    public static int getIndex(String fileName, RecordStore rs) throws RecordStoreNotOpenException, InvalidRecordIDException {
        Filter f = new Filter(fileName);
        RecordEnumeration enumeration = rs.enumerateRecords(f, null, true);
        if (enumeration.numRecords() > 0) {
            return enumeration.nextRecordId();
        }
        return 0;
    }
}
