package app.task;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Draws text into a bitmap, for the views that can't take a font of their own (tiles, widgets); in
 * app.task, not under the kotlin package where the callers name it, which Robolectric leaves
 * uninstrumented.
 */
public final class TextBitmaps {
    private TextBitmaps() {}

    /** One line of [text] in [typeface] at [textSize] pixels, on a transparent bitmap just its size. */
    public static Bitmap render(String text, Typeface typeface, float textSize, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        paint.setColor(color);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        int height = Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, 0f, -metrics.ascent, paint);
        return bitmap;
    }
}
