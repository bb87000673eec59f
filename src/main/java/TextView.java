/*
 * Shows one greeting text, word-wrapped to the screen width and scrolled one line at a time.
 * setText resets the view, and the next paint only draws a wait message. The paint after that
 * splits the text into paragraphs at '#', then into words at spaces, then into lines that each
 * start with an alignment character. Later paints draw the lines from scroll downward, aligned as
 * game.alignment chooses, with a frame and glass image when game.showFrame is set. FIRE returns to
 * the greeting list through code 22.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TextView extends Screen {

    /**
     * 0 shows the wait message, 1 lays out the lines on the next paint, and 2 means the lines are
     * ready.
     */
    private int state = 0;
    private int scroll = 0;
    public String text = "  '\u0422\u043E\u0441\u0442\u044B'.  ##";
    /**
     * Each entry begins with '<' or '>' for its alignment, followed by the text of the line.
     */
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
        // A paragraph's first line starts with '<' (left); later lines with '>', so with
        // alignment 0 they are drawn right-aligned.
        char align = '<';
        String line = "";
        int j = 0;
        while (j < words.length) {
            String word = words[j];
            String candidate = (new StringBuffer()).append(line).append(line.length() > 0 ? " " : "").append(word).toString();
            // The limit matches the 3-pixel margins used when drawing, e.g. a width of 128 allows
            // 122 pixels.
            if (font.stringWidth(candidate) > super.width - 6) {
                // A word too wide even on its own still gets a line to itself and is consumed;
                // otherwise the current line is flushed and the same word is tried again on an
                // empty line.
                if (line.length() == 0) {
                    line = (new StringBuffer()).append(align).append(word).toString();
                    wrapped.addElement(line);
                    line = "";
                    j++;
                } else {
                    line = (new StringBuffer()).append(align).append(line).toString();
                    wrapped.addElement(line);
                    line = "";
                }
                align = '>';
                continue;
            }
            line = candidate;
            j++;
        }

        if (line.length() > 0) {
            line = (new StringBuffer()).append(align).append(line).toString();
            wrapped.addElement(line);
        }
    }

    private void splitWords(String paragraph) {
        Vector vector = new Vector();
        String word = "";
        for (int i = 0; i < paragraph.length(); i++) {
            char c;
            if ((c = paragraph.charAt(i)) == ' ') {
                // Two spaces in a row add an empty word.
                vector.addElement(word);
                word = "";
            } else {
                word = (new StringBuffer()).append(word).append(c).toString();
            }
        }

        if (word.length() > 0) {
            vector.addElement(word);
        }
        words = new String[vector.size()];
        vector.copyInto(words);
        wrapWords();
    }

    private void layoutLines(Graphics graphics) {
        wrapped = new Vector();
        font = graphics.getFont();
        String s = text;
        String paragraph = "";
        for (int i = 0; i < s.length(); i++) {
            // A paragraph is laid out only when '#' is reached, so any text after the last '#' is
            // not shown.
            if (s.charAt(i) == '#') {
                splitWords(paragraph);
                paragraph = "";
            } else {
                paragraph = (new StringBuffer()).append(paragraph).append(s.charAt(i)).toString();
            }
        }

        lines = new String[wrapped.size()];
        wrapped.copyInto(lines);
        // Cleared once copied, since it is only needed during layout.
        wrapped = null;
    }

    private void drawFrame(Graphics graphics) {
        graphics.setColor(0xFFFFFF);
        graphics.drawLine(1, 1, super.width - 2, 1);
        graphics.drawLine(1, 1, 1, height - 2);
        graphics.setColor(0xCCCC00);
        graphics.drawLine(1, height - 2, super.width - 2, height - 2);
        graphics.drawLine(super.width - 2, 1, super.width - 2, height - 2);
        // The image sits in the bottom-right corner, its right edge 6 pixels from the screen edge
        // and its bottom 4 pixels up.
        int x = (super.width - 6) - glassImage.getWidth();
        int y = (height - 4) - glassImage.getHeight();
        graphics.drawImage(glassImage, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public final void paintScreen(Graphics graphics) {
        // Returning here lets the wait message reach the screen before the slower layout runs on
        // the following paint.
        if (state == 0) {
            drawBackground(graphics);
            graphics.setColor(0);
            graphics.drawString("Подождите...", super.width / 2, 20, Graphics.TOP | Graphics.HCENTER);
            state = 1;
            return;
        }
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
        int y = 2;
        int row = scroll;
        // Rows past the last line draw an empty string, and drawing goes on until y passes the
        // screen height.
        do {
            char align = '<';
            String line;
            if (row < lines.length) {
                if ((line = lines[row]).length() > 0) {
                    align = line.charAt(0);
                    line = line.substring(1, line.length());
                }
            } else {
                line = "";
            }
            // Alignment 1 forces centring and alignment 2 forces left; alignment 0 keeps each
            // line's own character.
            if (game.alignment == 1) {
                align = '=';
            }
            if (game.alignment == 2) {
                align = '<';
            }
            if (align == '<') {
                graphics.drawString(line, 3, y, Graphics.TOP | Graphics.LEFT);
            } else if (align == '=') {
                // Centre example: a width of 128 and a 40-pixel line give 3 + (122 - 40) / 2 = 44.
                graphics.drawString(line, 3 + (((super.width - 6) - font1.stringWidth(line)) / 2), y, Graphics.TOP | Graphics.LEFT);
            } else {
                // Right-aligned lines end 3 pixels from the right edge.
                graphics.drawString(line, (super.width - 3) - font1.stringWidth(line), y, Graphics.TOP | Graphics.LEFT);
            }
            y += font1.getHeight() + 2;
            row++;
        } while (y <= height);

    }

    public final void onKey(int key) {
        switch (key) {
            case Canvas.FIRE:
                // Goes through the navigator that ScreenNavigator.init stored on game.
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
