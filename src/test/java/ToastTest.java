/*
 * Walks from the main menu to a toast text and back, and checks book loading and text layout
 * directly through TextResource, GreetingList and TextView. All tests share one launched MIDlet
 * and its Game.texts. Layout runs asynchronously, so the lines() helper polls the private lines
 * field.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class ToastTest {

    @BeforeClass
    public static void start() throws Exception {
        Phone.launch();
        Phone.waitFor(MenuScreen.class);
    }

    /**
     * Polls up to 100 times at 50 ms, about five seconds, and returns null if the view never lays
     * out its lines.
     */
    private static String[] lines(TextView view) throws Exception {
        for (int i = 0; i < 100 && Phone.get(view, "lines") == null; i++) {
            Thread.sleep(50);
        }
        return (String[]) Phone.get(view, "lines");
    }

    @Test
    public void readToastAndGoBack() throws Exception {
        Phone.navigator().navigate(3);
        ((MenuScreen) Phone.waitFor(MenuScreen.class)).selected = 0;
        Phone.press(Canvas.FIRE);
        OccasionMenu occasions = (OccasionMenu) Phone.waitFor(OccasionMenu.class);
        Phone.press(Canvas.FIRE);
        GreetingList list = (GreetingList) Phone.waitFor(GreetingList.class);
        // Entry 0 is the back item, so the titles start at index 1.
        assertEquals(Arrays.asList(new String[]{"<< назад >>", "За дружбу", "За здоровье", "За хозяев"}),
                Arrays.asList((String[]) Phone.get(list, "items")));
        // Two DOWNs select index 2, "За здоровье", whose text is checked below.
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.FIRE);
        TextView view = (TextView) Phone.waitFor(TextView.class);
        // a key before the text is laid out does not scroll or stop the view
        Phone.press(Canvas.DOWN);
        assertTrue(view.text.startsWith("Говорят, что здоровье"));
        assertTrue(lines(view).length > 12);
        Phone.press(Canvas.DOWN);
        // Once laid out, a single DOWN moves the scroll to 1, which shows that the earlier DOWN
        // scrolled nothing.
        assertEquals(1, ((Integer) Phone.get(view, "scroll")).intValue());

        // FIRE closes the view and returns to the same list with the selection kept at 2.
        Phone.press(Canvas.FIRE);
        assertSame(list, Phone.waitFor(GreetingList.class));
        assertEquals(2, list.selected);
        // Two UPs reach the back entry at index 0, which returns to the same OccasionMenu
        // instance.
        Phone.press(Canvas.UP);
        Phone.press(Canvas.UP);
        Phone.press(Canvas.FIRE);
        assertSame(occasions, Phone.waitFor(OccasionMenu.class));
        // Six DOWNs and FIRE on the occasion menu lead back to MainMenu, leaving the shared screen
        // at the menu.
        for (int i = 0; i < 6; i++) {
            Phone.press(Canvas.DOWN);
        }
        Phone.press(Canvas.FIRE);
        Phone.waitFor(MenuScreen.class);
    }

    @Test
    public void eachTitleOpensItsOwnTextAndAnUnreadableBookHasOnlyBack() throws Exception {
        TextResource book = Phone.game.texts;
        book.openBook(3);
        assertEquals(Arrays.asList(new String[]{"За молодых", "О половинках", "За родителей"}), Arrays.asList(book.titles));
        assertTrue(book.getText(0).startsWith("Сегодня две дороги"));
        assertTrue(book.getText(1).startsWith("Говорят, каждый человек"));
        // The trailing '#' is kept as part of the returned text.
        assertTrue(book.getText(2).endsWith("За родителей!#"));

        // a text that sits 32768 bytes or more into its book's .i file
        File txt = new File(new File(ToastTest.class.getResource("ToastTest.class").toURI()).getParentFile(), "txt");
        // Book 9 is written as files in a txt directory beside the compiled test class before it
        // is opened.
        txt.mkdir();
        FileOutputStream out = new FileOutputStream(new File(txt, "9.t"));
        out.write(new byte[]{1, (byte) 0xE8, (byte) 0x80, 4, 0});
        out.close();
        byte[] data = new byte[33003];
        data[33000] = 1;
        data[33002] = 4;
        out = new FileOutputStream(new File(txt, "9.i"));
        out.write(data);
        out.close();
        book.openBook(9);
        assertEquals("#", book.getText(0));

        // Book 6 yields no titles that can be read, so the list holds only its back entry.
        book.openBook(6);
        GreetingList list = new GreetingList();
        list.setItems(book.titles);
        assertEquals(1, ((String[]) Phone.get(list, "items")).length);
    }

    @Test
    public void textWrapsAtTheWidthAndBreaksAtEachHash() throws Exception {
        TextView view = new TextView();
        view.setText("раз два три четыре пять шесть семь восемь девять десять#Конец#");
        // The off-screen image matches the view size, so wrapping uses the view's own width.
        Graphics g = Image.createImage(view.width, view.height).getGraphics();
        view.paintScreen(g);
        view.paintScreen(g);
        String[] lines = lines(view);
        assertTrue(lines.length > 2);
        // Every line except the last must fit within width minus 6 once its first character is
        // dropped. That character is '<' on the first line and '>' on each wrapped line after it.
        for (int i = 0; i < lines.length - 1; i++) {
            assertTrue(g.getFont().stringWidth(lines[i].substring(1)) <= view.width - 6);
            assertEquals(i == 0 ? '<' : '>', lines[i].charAt(0));
        }
        // After the '#' break the next text starts a fresh line that again begins with '<'.
        assertEquals("<Конец", lines[lines.length - 1]);
    }
}
