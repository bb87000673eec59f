import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Scrollable text view. '#' ends a paragraph, and each wrapped line begins with an alignment
 * character that is stripped off before drawing.
 */
public final class TextView extends Screen {

    private int state = 0;
    private int scroll = 0;
    public String text = "  '\u0422\u043E\u0441\u0442\u044B'.  ##";
    private String[] lines;
    private Vector wrapped;
    private String words[];
    public Font font;
    private Image glassImage;

    public final void setText(String s) {
        text = s;
        lines = null;
        state = 0;
        scroll = 0;
    }

    private void wrapWords() {
        // 60 is '<' (left) for a paragraph's first line; later lines use 62 ('>'), so in the
        // default state they are drawn right-aligned.
        int i = 60;
        String s = "";
        int j = 0;
        while (j < words.length) {
            String s1 = words[j];
            int k;
            if ((k = font.stringWidth((new StringBuffer()).append(s).append(s.length() > 0 ? " " : "").append(s1).toString())) > super.width - 6) {
                // A single word wider than the line gets a line to itself and is not broken.
                // Otherwise the current line is emitted and the same word is retried.
                if (s.length() == 0) {
                    s = (new StringBuffer()).append((char) i).append(s1).toString();
                    wrapped.addElement(s);
                    s = "";
                    j++;
                } else {
                    s = (new StringBuffer()).append((char) i).append(s).toString();
                    wrapped.addElement(s);
                    s = "";
                }
                i = 62;
                continue;
            }
            if (s.length() > 0) {
                s = (new StringBuffer()).append(s).append(" ").toString();
            }
            s = (new StringBuffer()).append(s).append(s1).toString();
            j++;
        }

        if (s.length() > 0) {
            s = (new StringBuffer()).append((char) i).append(s).toString();
            wrapped.addElement(s);
        }
    }

    private void splitWords(String s) {
        Vector vector = new Vector();
        String s1 = "";
        for (int i = 0; i < s.length(); i++) {
            char c;
            // Each space ends a word, even an empty one, so consecutive spaces give empty words.
            if ((c = s.charAt(i)) == ' ') {
                vector.addElement(s1);
                s1 = "";
            } else {
                s1 = (new StringBuffer()).append(s1).append(c).toString();
            }
        }

        if (s1.length() > 0) {
            vector.addElement(s1);
        }
        words = new String[vector.size()];
        vector.copyInto(words);
        wrapWords();
    }

    private void layoutLines(Graphics graphics) {
        wrapped = null;
        wrapped = new Vector();
        font = graphics.getFont();
        String s = text;
        String s1 = "";
        // Text after the last '#' is never split into words, so any text must end with '#' to be
        // shown.
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == '#') {
                splitWords(s1);
                s1 = "";
            } else {
                s1 = (new StringBuffer()).append(s1).append(s.charAt(i)).toString();
            }
        }

        lines = new String[wrapped.size()];
        wrapped.copyInto(lines);
        wrapped = null;
    }

    private void drawFrame(Graphics graphics) {
        graphics.setColor(0xFFFFFF);
        graphics.drawLine(1, 1, super.width - 2, 1);
        graphics.drawLine(1, 1, 1, height - 2);
        graphics.setColor(0xCCCC00);
        graphics.drawLine(1, height - 2, super.width - 2, height - 2);
        graphics.drawLine(super.width - 2, 1, super.width - 2, height - 2);
        int i = (super.width - 6) - glassImage.getWidth();
        int j = (height - 4) - glassImage.getHeight();
        graphics.drawImage(glassImage, i, j, Graphics.TOP | Graphics.LEFT);
    }

    public final void paintScreen(Graphics graphics) {
        // State 0 only draws "please wait" and returns, so the slow layout runs on the next paint,
        // after the message is already visible.
        if (state == 0) {
            drawBackground(graphics);
            graphics.setColor(0);
            graphics.drawString("Подождите...", super.width / 2, 20, Graphics.TOP | Graphics.HCENTER);
            state = 1;
            return;
        }
        // Layout runs once per setText and needs a Graphics object for font metrics, so it cannot
        // be done in setText.
        if (state == 1) {
            layoutLines(graphics);
            state = 2;
        }
        if (!dirty) {
            return;
        }
        dirty = false;
        Font font1 = graphics.getFont();
        drawBackground(graphics);
        if (game.showFrame) {
            drawFrame(graphics);
        }
        graphics.setColor(0);
        int i = 2;
        int j = scroll;
        // Rows are drawn until y passes the height; indices beyond the last line draw empty
        // strings.
        do {
            char c = '<';
            String s1;
            if (j < lines.length) {
                if ((s1 = lines[j]).length() > 0) {
                    c = s1.charAt(0);
                    s1 = s1.substring(1, s1.length());
                }
            } else {
                s1 = "";
            }
            // Alignment 1 forces centring and alignment 2 forces left; alignment 0 keeps each
            // line's own character.
            if (game.alignment == 1) {
                c = '=';
            }
            if (game.alignment == 2) {
                c = '<';
            }
            if (c == '<') {
                graphics.drawString(s1, 3, i, Graphics.TOP | Graphics.LEFT);
            } else if (c == '=') {
                graphics.drawString(s1, 3 + (((super.width - 6) - font1.stringWidth(s1)) / 2), i, Graphics.TOP | Graphics.LEFT);
            } else {
                graphics.drawString(s1, (super.width - 3) - font1.stringWidth(s1), i, Graphics.TOP | Graphics.LEFT);
            }
            i += font1.getHeight() + 2;
            j++;
        } while (i <= height);

    }

    public final void onKey(int i) {
        switch (i) {
            case Canvas.FIRE:
                super.game.navigator.navigate(22);
                break;

            case Canvas.UP:
                if (scroll > 0) {
                    scroll--;
                }
                break;

            case Canvas.DOWN:
                // Scrolling stops at the last line, which can then sit at the top of the screen.
                // Until the second paint has laid out the lines there is nothing to scroll.
                if (lines != null && scroll < lines.length - 1) {
                    scroll++;
                }
                break;
        }
        dirty = true;
        System.gc();
    }

    public TextView() {
        glassImage = game.loader.getImage("glass");
        wrapped = null;
        font = null;
    }
}
