/*
 * Turns text into bitmaps in two ways: a single unwrapped line sized from the paint's font
 * metrics, or a wrapped block laid out by StaticLayout. The wrapped form falls back to the single
 * line when no width is given.
 */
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
    /**
     * Only static helpers, so no instance is ever made.
     */
    private TextBitmaps() {}

    /** One line of [text] in [typeface] at [textSize] pixels, on a transparent bitmap just its size. */
    public static Bitmap render(String text, Typeface typeface, float textSize, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        paint.setColor(color);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Both sizes are at least 1 because Bitmap.createBitmap rejects a zero width or height,
        // which empty text would otherwise give.
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        // Ascent is negative, so descent minus ascent is the full line height. An ascent of -30.2
        // and a descent of 8.1 give 38.3, rounded up to 39.
        int height = Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The baseline sits at minus the ascent, so the tallest glyphs begin at the bitmap's top
        // edge.
        new Canvas(bitmap).drawText(text, 0f, -metrics.ascent, paint);
        return bitmap;
    }

    /**
     * [text] wrapped to [width] pixels (one line as above when the width is unknown, 0), aligned
     * by [alignment] (centred when null), lines [spacingAdd] pixels apart, at most [maxLines] lines.
     */
    public static Bitmap render(String text, Typeface typeface, float textSize, int color,
            android.text.Layout.Alignment alignment, int width, int spacingAdd, int maxLines) {
        // Any width of 0 or below takes the single-line path, which ignores alignment, spacing and
        // maxLines.
        if (width <= 0) return render(text, typeface, textSize, color);
        android.text.TextPaint paint = new android.text.TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        paint.setColor(color);
        // The text is wrapped at exactly the given width. spacingAdd adds that many pixels between
        // lines, and the multiplier stays at 1.
        android.text.StaticLayout layout = android.text.StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(alignment != null ? alignment : android.text.Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(spacingAdd, 1f)
                .setMaxLines(maxLines)
                .build();
        // The bitmap keeps the given width and takes the layout's height, at least 1 for an empty
        // layout.
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, layout.getHeight()), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        return bitmap;
    }
}
