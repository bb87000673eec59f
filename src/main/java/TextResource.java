/*
 * Reads greeting texts from the resource files of a book. openBook sets the book prefix and loads
 * the index from the .t file into titles and offsets; after that, getText reads one entry from the
 * .i file at its offset. Both files hold single-byte codes that decodeString turns into characters
 * through charTable, using the shared 1024-byte buffer. Errors are caught, which leaves the titles
 * read so far or returns the error message.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public final class TextResource extends AppHolder {

    public String[] titles;
    /**
     * Byte offset of each title's text in the .i file, by title index; there is room for at most
     * 100 titles.
     */
    public int[] offsets = new int[100];
    private char[] charTable;
    private String bookPrefix;
    private byte[] buffer;

    private void initCharTable() {
        // Byte value b maps to character b - 1 of this string, so byte 1 is a space; slots from 0
        // up to 254 that the string does not fill read '?'.
        String s = " !\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~_АБВГДЕЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдежзийклмнопрстуфхцчшщъыьэюяёЁ";
        charTable = new char[256];
        for (int i = 0; i < 255; i++) {
            charTable[i] = '?';
        }
        for (int j = 0; j < s.length(); j++) {
            charTable[j + 1] = s.charAt(j);
        }
    }

    public TextResource() {
        titles = (new String[]{
            "1", "2", "3"
        });
        buffer = new byte[1024];
        initCharTable();
    }

    private String decodeString(int length) {
        String s = "";
        for (int i = 0; i < length; i++) {
            int j;
            // Bytes are signed, so -56 becomes 200 before the table lookup.
            if ((j = buffer[i]) < 0) {
                j += 256;
            }
            char c = charTable[j];
            s = (new StringBuffer()).append(s).append(c).toString();
        }

        return s;
    }

    private void closeStream(InputStream inputstream) {
        if (inputstream != null) {
            try {
                inputstream.close();
            } catch (IOException e) {
            }
        }
    }

    private void loadIndex() {
        Vector vector = new Vector();
        InputStream inputstream = null;
        try {
            //open table
            inputstream = getClass().getResourceAsStream((new StringBuffer()).append(bookPrefix).append(".t").toString());
            DataInputStream datainputstream = new DataInputStream(inputstream);
            // each entry: title length, 16-bit offset (low byte first), title bytes; length 0 ends the table
            byte length;
            // Offset example: low byte 0x2C and high byte 0x01 give 44 + 256 = 300. A missing
            // resource gives a null stream, so the first read ends in the catch with no titles.
            while ((length = datainputstream.readByte()) != 0) {
                byte lowByte = datainputstream.readByte();
                int low = lowByte;
                if (lowByte < 0) {
                    low += 256;
                }
                int pos = low + 256 * datainputstream.readUnsignedByte();
                datainputstream.readFully(buffer, 0, length);
                offsets[vector.size()] = pos;
                String s = decodeString(length);
                vector.addElement(s);
            }
            datainputstream.close();
        } catch (Exception e) {
            closeStream(inputstream);
        }
        // Reached after success or error, so titles holds exactly the entries read so far.
        titles = new String[vector.size()];
        vector.copyInto(titles);
    }

    private String readText(int index) {
        String s = "Ошибка чтения, сообщите пожалуйста, разработчику.";
        InputStream inputstream = null;
        try {
            //open data
            inputstream = getClass().getResourceAsStream((new StringBuffer()).append(bookPrefix).append(".i").toString());
            DataInputStream datainputstream = new DataInputStream(inputstream);
            int pos;
            // At the offset the text record holds a two-byte length, low byte first, followed by
            // that many bytes.
            if ((pos = offsets[index]) > 0) {
                datainputstream.skipBytes(pos);
            }
            byte lowByte = datainputstream.readByte();
            int low = lowByte;
            if (lowByte < 0) {
                low += 256;
            }
            int length = low + 256 * datainputstream.readByte();
            // A length outside the 1024-byte buffer ends in the catch, so the error message is
            // returned.
            datainputstream.readFully(buffer, 0, length);
            s = decodeString(length);
            datainputstream.close();
        } catch (Exception e) {
            closeStream(inputstream);
        }
        return s;
    }

    public final void openBook(int book) {
        // The book number becomes the resource prefix, e.g. book 3 reads txt/3.t and txt/3.i.
        bookPrefix = (new StringBuffer()).append("txt/").append(book).toString();
        loadIndex();
    }

    public final String getText(int index) {
        return readText(index);
    }
}
