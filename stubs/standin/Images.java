// Stand-in for the game server's image output (picture codes, default avatar, update package); part of
// the local stand-in server under stubs/standin (the real server is not available here). JDK only.
package standin;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/** Draws the images the stand-in server hands out. No fonts are needed: digits are drawn as segments. */
final class Images {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    private Images() {
    }

    // Segments a..g of a seven-segment digit: a top, b upper right, c lower right, d bottom,
    // e lower left, f upper left, g middle.
    private static final String[] SEGMENTS = {
            "abcdef", "bc", "abged", "abgcd", "fgbc", "afgcd", "afgedc", "abc", "abcdefg", "abcdfg"};

    /** A PNG of the given digits with some noise, as a picture code. */
    static byte[] codePng(String code, long seed) {
        int w = 30 + code.length() * 26, h = 44;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Random r = new Random(seed);
        g.setColor(new Color(236, 240, 245));
        g.fillRect(0, 0, w, h);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(150 + r.nextInt(80), 150 + r.nextInt(80), 150 + r.nextInt(80)));
            g.drawLine(r.nextInt(w), r.nextInt(h), r.nextInt(w), r.nextInt(h));
        }
        g.setStroke(new BasicStroke(3.2f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        int x = 15;
        for (char c : code.toCharArray()) {
            if (c >= '0' && c <= '9') {
                g.setColor(new Color(20 + r.nextInt(90), 40 + r.nextInt(80), 90 + r.nextInt(120)));
                int y = 7 + r.nextInt(5);
                drawDigit(g, SEGMENTS[c - '0'], x, y, 16, 28);
            }
            x += 26;
        }
        for (int i = 0; i < 40; i++) {
            g.setColor(new Color(r.nextInt(200), r.nextInt(200), r.nextInt(200)));
            g.fillRect(r.nextInt(w), r.nextInt(h), 1, 1);
        }
        g.dispose();
        return encode(img, "png");
    }

    private static void drawDigit(Graphics2D g, String segs, int x, int y, int w, int h) {
        int m = y + h / 2, b = y + h, r = x + w;
        for (char s : segs.toCharArray()) {
            switch (s) {
                case 'a': g.drawLine(x, y, r, y); break;
                case 'b': g.drawLine(r, y, r, m); break;
                case 'c': g.drawLine(r, m, r, b); break;
                case 'd': g.drawLine(x, b, r, b); break;
                case 'e': g.drawLine(x, m, x, b); break;
                case 'f': g.drawLine(x, y, x, m); break;
                case 'g': g.drawLine(x, m, r, m); break;
                default: break;
            }
        }
    }

    /** A small JPEG avatar: a coloured disc on a light background, the colour taken from the seed. */
    static byte[] avatarJpeg(String seed) {
        int size = 96;
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        int hash = seed.hashCode();
        g.setColor(new Color(245, 245, 240));
        g.fillRect(0, 0, size, size);
        g.setColor(new Color(60 + (hash & 0x7f), 60 + ((hash >> 8) & 0x7f), 60 + ((hash >> 16) & 0x7f)));
        g.fillOval(8, 8, size - 16, size - 16);
        g.setColor(Color.WHITE);
        g.fillOval(size / 2 - 14, 22, 28, 28);
        g.fillOval(size / 2 - 26, 54, 52, 40);
        g.dispose();
        return encode(img, "jpg");
    }

    /** Some bytes for the update download: a small zip holding a note. */
    static byte[] updatePackage(String versionName) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("README.txt"));
                zip.write(("stand-in update package, version " + versionName + "\n")
                        .getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] encode(BufferedImage img, String format) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (!ImageIO.write(img, format, out)) {
                throw new IllegalStateException("no image writer for " + format);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
