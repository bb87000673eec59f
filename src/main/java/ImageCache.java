/*
 * Keeps images by name in three parallel vectors: names and paths grow together through addEntry,
 * while images grows only through loadImage, in call order. getImage finds the name's index and
 * returns the image stored at that same index, so loadImage must have run for each index in order
 * first; a name not found gives null.
 */
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

public final class ImageCache {

    private Vector names;
    private Vector paths;
    private Vector images;

    public final void loadDefaults() {
        addEntry("glass");
    }

    public final int size() {
        return names.size();
    }

    private void addEntry(String s) {
        names.addElement(s);
        paths.addElement(s);
    }

    public final void loadImage(int i) {
        String s = (String) paths.elementAt(i);
        Image image = null;
        try {
            image = Image.createImage((new StringBuffer()).append("/").append(s).append(".png").toString());
        } catch (IOException ioexception) {
        }
        images.addElement(image);
    }

    public final Image getImage(String s) {
        for(int i = 0; i < size(); i++) 
            if (s.equals(names.elementAt(i))) 
                return (Image)images.elementAt(i);
        return null;
    }

    public ImageCache() {
        images = new Vector();
        names = new Vector();
        paths = new Vector();
    }
}
