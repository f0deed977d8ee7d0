package WelmeLia;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Class to load last readed position from file.Need to be called before start
 * reading if the body of the document is to be opened.
 */
public class StateLoader implements Runnable {

    private String storeFileName;
    private String fileName;
    private RecordStore recordStore;
    IResultSetter resultSetter;

    /**
     * provide filename of book to open and name of record store file
     *
     * @param fileName name of book
     * @param storeFileName name of file with stored results
     */
    public StateLoader(String fileName, String storeFileName) {
        this.fileName = fileName;
        this.storeFileName = storeFileName;
    }

    /**
     * set IResultSetter to obtain readed result
     *
     * @param setter setter interface
     */
    public void setResultSetter(IResultSetter setter) {
        this.resultSetter = setter;
    }

    /**
     * Looks up the record "<name>---<pos>" and reports the number after its last '-', or -8 if no
     * record matches or the record store can't be read.
     */
    public void run() {
        try {
            recordStore = RecordStore.openRecordStore(storeFileName, true);
            int index = IIndexer.getIndex(fileName, recordStore);
            if (index > 0) {
                byte data[] = recordStore.getRecord(index);
                String record = new String(data, 0, data.length);
                char tab[] = record.toCharArray();
                int i = 0;
                // Scans back to the last '-', but never below index 3. For "a.txt---120" it stops
                // at index 7, and substring(8) gives "120".
                for (i = tab.length - 1; i > 2; i--) {
                    System.out.print(tab[i]);
                    if (tab[i] == '-') {
                        break;
                    }
                }
                // Parsed as int, so saved positions must fit in int range. Non-digit text throws
                // and is caught below.
                resultSetter.setResult(Integer.parseInt(record.substring(i + 1, tab.length)));
            } else {
                resultSetter.setResult(-8L);
            }
        } catch (Exception e) {
            e.printStackTrace();
            resultSetter.setResult(-8L);
        } finally {
            // The store is closed even on failure, so every open here is matched by a close.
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
