/*
 * Stores the settings in the RecordStorage record as three ints: a tag of 10, the frame flag as 1
 * or 0, and the alignment. readFrom copies them into game and writeTo takes them from game, so
 * saveStore and loadStore move the settings through the record store.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class SettingsStore extends RecordStorage {

    public final void readFrom(DataInputStream datainputstream) {
        try {
            // A record with any other tag is ignored, so game keeps its current values.
            if (datainputstream.readInt() == 10) {
                // Any positive value counts as true.
                game.showFrame = datainputstream.readInt() > 0;
                game.alignment = datainputstream.readInt();
            }
        } catch (IOException e) {
            return;
        }
    }

    public final void writeTo(DataOutputStream dataoutputstream) {
        try {
            dataoutputstream.writeInt(10);
            dataoutputstream.writeInt((game.showFrame ? 1 : 0));
            dataoutputstream.writeInt(game.alignment);
        } catch (IOException e) {
            return;
        }
    }
}
