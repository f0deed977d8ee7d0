package WelmeLia;

import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Class to save last readed position to the record store.
 */
public class StateSaver implements Runnable {

    private String storeFileName;
    private RecordStore recordStore;
    private RecordFilter filter;
    private long readed;
    private String fileName;

    /**
     * provide filename of book to open and name of record store file
     *
     * @param fileName name of book
     * @param storeFileName name of file with stored results
     */
    public StateSaver(String fileName, String storeFileName) {
        this.fileName = fileName;
        this.storeFileName = storeFileName;
    }

    /**
     * set current data to save
     *
     * @param readed readed value
     */
    public void setReaded(long readed) {
        this.readed = readed;
    }

    /**
     * Replaces this book's record by deleting the match and appending a new one, so its record id
     * changes on every save.
     */
    public void run() {
        try {
            recordStore = RecordStore.openRecordStore(storeFileName, true);
            int index = IIndexer.getIndex(fileName, recordStore);
            if (index > 0) {
                recordStore.deleteRecord(index);
            }
            // Must match the format StateLoader parses: name, "---", position. For example
            // "a.txt---120". The position is written as a long but read back with
            // Integer.parseInt.
            String record = fileName + "---" + readed;
            byte[] bytes = record.getBytes();
            recordStore.addRecord(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed even when saving fails, matching the open above.
            if (recordStore != null) {
                try {
                    recordStore.closeRecordStore();
                } catch (RecordStoreException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
