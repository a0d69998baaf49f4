// Stand-in for android-gif-drawable's GifDrawable (served, but its decoder is a native library
// that can't load on the JVM), written from the app's calls: reads a GIF resource, adds up its
// frame delays for getDuration() and shows its first frame.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Bitmap firstFrame;
    private final int width;
    private final int height;
    private final int duration;

    /** Throws IOException when the resource can't be read or is not a GIF. */
    public GifDrawable(Resources res, int id) throws IOException {
        byte[] data;
        try (InputStream in = res.openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        } catch (Resources.NotFoundException e) {
            throw new IOException("no resource " + id, e);
        }
        if (data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
            throw new IOException("resource " + id + " is not a GIF");
        }
        width = u16(data, 6);
        height = u16(data, 8);
        duration = readDuration(data);
        firstFrame = BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** Milliseconds one run of the animation takes: the sum of the frame delays. */
    public int getDuration() {
        return duration;
    }

    private static int u16(byte[] data, int at) {
        return (data[at] & 0xFF) | (data[at + 1] & 0xFF) << 8;
    }

    /**
     * Walks the GIF's blocks after the header and sums the delays (in 1/100 s) of the Graphic
     * Control Extensions.
     */
    private static int readDuration(byte[] data) throws IOException {
        int pos = 13;
        int flags = data[10] & 0xFF;
        if ((flags & 0x80) != 0) {
            pos += 3 * (1 << ((flags & 0x07) + 1));
        }
        int hundredths = 0;
        try {
            while (pos < data.length) {
                int block = data[pos++] & 0xFF;
                if (block == 0x21) {
                    int label = data[pos++] & 0xFF;
                    if (label == 0xF9 && (data[pos] & 0xFF) >= 4) {
                        hundredths += u16(data, pos + 2);
                    }
                    pos = skipSubBlocks(data, pos);
                } else if (block == 0x2C) {
                    int imageFlags = data[pos + 8] & 0xFF;
                    pos += 9;
                    if ((imageFlags & 0x80) != 0) {
                        pos += 3 * (1 << ((imageFlags & 0x07) + 1));
                    }
                    pos++;
                    pos = skipSubBlocks(data, pos);
                } else {
                    break;
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IOException("truncated GIF", e);
        }
        return hundredths * 10;
    }

    /** Skips a chain of sized sub-blocks ended by a zero size; returns the position after it. */
    private static int skipSubBlocks(byte[] data, int pos) {
        int size = data[pos++] & 0xFF;
        while (size != 0) {
            pos += size;
            size = data[pos++] & 0xFF;
        }
        return pos;
    }

    @Override
    public void draw(Canvas canvas) {
        if (firstFrame != null) {
            canvas.drawBitmap(firstFrame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
