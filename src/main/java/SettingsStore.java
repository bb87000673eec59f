import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Record layout: int 10 as a format tag, then the frame flag as an int (1 or 0), then the text
 * alignment state.
 */
public final class SettingsStore extends RecordStorage {

    public final void init() {
        loadStore();
    }

    public final void tick() {
        saveStore();
    }

    public final void readFrom(DataInputStream datainputstream) {
        try {
            int i;
            // A record with any other tag is ignored, so registry keeps its current values.
            if ((i = datainputstream.readInt()) == 10) {
                registry.ready = datainputstream.readInt() > 0;
                registry.state = datainputstream.readInt();
            }
        } catch (IOException e) {
            return;
        }
    }

    public final void writeTo(DataOutputStream dataoutputstream) {
        try {
            dataoutputstream.writeInt(10);
            dataoutputstream.writeInt((registry.ready ? 1 : 0));
            dataoutputstream.writeInt(registry.state);
        } catch (IOException e) {
            return;
        }
    }
}
