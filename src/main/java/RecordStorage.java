/*
 * Saves and loads one record in the record store named 3DR.Tosts, leaving the byte layout to
 * readFrom and writeTo, which subclasses override. loadStore opens or creates the store and hands
 * the first enumerated record to readFrom. saveStore deletes the whole store and writes a single
 * fresh record from writeTo, so after a save the store holds only that record. Both return true on
 * success and false after a RecordStoreException.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class RecordStorage extends AppHolder {

    /**
     * Static so it can be called without an instance; a missing store, or any other
     * RecordStoreException, is ignored.
     */
    public static void deleteStore() {
        try {
            RecordStore.deleteRecordStore("3DR.Tosts");
        } catch (RecordStoreException e) {
        }
    }

    public final boolean loadStore() {
        RecordStore recordstore = null;
        try {
            recordstore = RecordStore.openRecordStore("3DR.Tosts", true);
            RecordEnumeration recordenumeration = recordstore.enumerateRecords(null, null, false);
            // An empty store, as on a first run, reads nothing and still counts as success.
            if (recordenumeration.hasNextElement()) {
                byte bytes[] = recordenumeration.nextRecord();
                ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(bytes);
                DataInputStream datainputstream = new DataInputStream(bytearrayinputstream);
                readFrom(datainputstream);
                try {
                    datainputstream.close();
                    bytearrayinputstream.close();
                } catch (IOException ioexception) {
                }
            }
            recordstore.closeRecordStore();
            return true;
        } catch (RecordStoreException e) {
            // A store that cannot be opened or read is deleted, so the next start begins from an
            // empty store. It is closed first, as an open store cannot be deleted.
            closeStore(recordstore);
            deleteStore();
        }
        return false;
    }

    /**
     * Default layout: one int and one UTF string, both read and discarded; a record too short for
     * them ends in the catch.
     */
    public void readFrom(DataInputStream datainputstream) {
        try {
            datainputstream.readInt();
            datainputstream.readUTF();
        } catch (IOException e) {
            return;
        }
    }

    public void writeTo(DataOutputStream dataoutputstream) {
        try {
            dataoutputstream.writeInt(0);
            dataoutputstream.writeUTF("zero");
        } catch (IOException e) {
            return;
        }
    }

    public final boolean saveStore() {
        // Deleting first means addRecord below creates the only record instead of adding one per
        // save.
        deleteStore();
        RecordStore recordstore = null;
        try {
            recordstore = RecordStore.openRecordStore("3DR.Tosts", true);
            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
            // writeTo catches its own IOException, so if it stops part way the bytes written so
            // far are still saved.
            try {
                writeTo(dataoutputstream);
                dataoutputstream.close();
                bytearrayoutputstream.close();
            } catch (IOException ioexception) {
            }
            byte bytes[] = bytearrayoutputstream.toByteArray();
            recordstore.addRecord(bytes, 0, bytes.length);
            recordstore.closeRecordStore();
            return true;
        } catch (RecordStoreException e) {
            closeStore(recordstore);
        }
        return false;
    }

    /**
     * recordstore is null when openRecordStore itself failed, and then there is nothing to close.
     */
    private static void closeStore(RecordStore recordstore) {
        if (recordstore != null) {
            try {
                recordstore.closeRecordStore();
            } catch (RecordStoreException e) {
            }
        }
    }
}
