/*
 * Wraps one object together with a boolean flag, and the flag's meaning changes with the
 * constructor used. With a SparseBooleanArray, put adds keys until build seals it into Flags. With
 * battery data from readBatteryState, the flag means charging. With a StringBuilder, appendItem
 * joins indices with commas. With a TextLayout, the line geometry queries are answered. With a
 * File, openOrCreate opens it as a ListWriter2. Each method casts value to the type it needs, so a
 * method only works on a wrapper built by the matching constructor.
 */
package app.task2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Layout;
import android.util.SparseBooleanArray;

import app.data.query.ParagraphEntry;
import app.data.query.ParagraphLookup;
import app.data.query.ParagraphSet;
import app.data.query.TextLayout;
import io.sentry.android.replay.util.g_2;
import media.Flags;
import mediautil.Checks;
import numbers.StringResources;
import textcompat.LayoutCompat;
import visit.ItemSource;
import visit.ItemVisitor;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import queue.ListWriter2;

public final class DataWrapper implements ItemVisitor, g_2 {

    /**
     * The runtime type is fixed by the constructor, and each method casts it back to that type.
     */
    public final Object value;

    /**
     * Means "sealed" for the builder, "charging" for battery data, "next item is first" for the
     * StringBuilder, and is the header choice for the File.
     */
    public boolean frozen;

    public DataWrapper() {
        value = new SparseBooleanArray();
    }

    public DataWrapper(Object value, boolean frozen) {
        this.frozen = frozen;
        this.value = value;
    }

    /**
     * A null receiver with the battery-changed filter returns the last sticky broadcast without
     * subscribing. A status of 2 or 5 counts as charging. Level over scale gives a fraction, for
     * example 45/100 gives 0.45. If the intent or either extra is missing, the level stays null.
     */
    public static DataWrapper readBatteryState(Context context) {
        boolean charging = false;
        Float batteryLevel = null;

        try {
            Intent intent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            if (intent != null) {

                int status = intent.getIntExtra("status", -1);
                if (status != -1) {
                    if (status == 2) {
                        charging = true;
                    } else if (status == 5) {
                        charging = true;
                    }
                }

                int level = intent.getIntExtra("level", -1);
                int scale = intent.getIntExtra("scale", -1);
                if (level != -1 && scale != -1) {
                    batteryLevel = Float.valueOf((float) level / (float) scale);
                }
            }
        } catch (IllegalStateException e) {
            io.sentry.android.core.e0_2.d("FirebaseCrashlytics", "An error occurred getting battery state.", e);
        }
        return new DataWrapper(batteryLevel, charging);
    }

    /**
     * Valid only before build, because build sets frozen and checkState then receives false.
     */
    public void put(int i) {
        Checks.checkState(!this.frozen);
        ((SparseBooleanArray) this.value).append(i, true);
    }

    /**
     * Copies each entry in index order. SparseBooleanArray.append on an existing key just sets it
     * to true again, so duplicates are harmless.
     */
    public void putAllFrom(Flags flags) {
        for (int index = 0; index < flags.flags.size(); ++index) {
            this.put(flags.get(index));
        }
    }

    public void putVarargs(int... iArr) {
        for (int i : iArr) {
            this.put(i);
        }
    }

    /**
     * frozen starts false here, so openOrCreate writes the int-plus-long header unless the flag is
     * changed first.
     */
    public DataWrapper(File file) {
        this.frozen = false;
        this.value = file;
    }

    /**
     * The first call after the StringBuilder constructor finds frozen true, clears it and writes
     * no separator; later calls prefix ", ". For example, indices 3 and then 7 give "3, 7". The
     * item argument is ignored.
     */
    @Override
    public void appendItem(ItemSource item, int index) {
        StringBuilder sb = (StringBuilder) this.value;

        if (this.frozen) {
            this.frozen = false;
        } else {
            sb.append(", ");
        }

        sb.append(index);
    }

    /**
     * Meant for readBatteryState results. It returns 1 when not charging or when the level is
     * unknown, 2 when charging below 0.99, and 3 when charging at 0.99 or above. For example,
     * charging at 0.45 gives 2.
     */
    public int getChargeState() {
        if (frozen) {
            Float level = (Float) value;

            if (level != null) {
                return level < 0.99 ? 2 : 3;
            }
        }
        return 1;
    }

    /**
     * Passes the same array object to Flags. After this, put always meets frozen true.
     */
    public Flags build() {
        Checks.checkState(!this.frozen);
        this.frozen = true;
        return new Flags((SparseBooleanArray) this.value);
    }

    public Float getBatteryLevel() {
        return (Float) this.value;
    }

    /**
     * frozen starts true so the first appendItem writes no leading separator.
     */
    public DataWrapper(StringBuilder sb) {
        value = sb;
        frozen = true;
    }

    @Override
    public Integer o() {
        return null;
    }

    @Override
    public int k(int i) {
        return StringResources.round(((TextLayout) this.value).content.getLineBottom(i));
    }

    @Override
    public int m() {
        return ((TextLayout) this.value).content.lineCount;
    }

    @Override
    public int l(int i) {
        return ((TextLayout) this.value).getLineForOffset(i);
    }

    @Override
    public int f(int i) {
        return StringResources.round(((TextLayout) this.value).content.getLineTop(i));
    }

    @Override
    public int q(int i) {
        return ((TextLayout) this.value).content.getLineEnd(i, true);
    }

    /**
     * Takes the primary horizontal position of offset i2. Only when frozen is false and the layout
     * has exactly one line is it made relative to line i's left edge. For example, a position of
     * 120 with a line left of 20 gives 100.
     */
    @Override
    public float i(int i, int i2) {
        TextLayout textLayout = (TextLayout) this.value;
        float e = textLayout.getHorizontalPosition(i2, true);
        return (this.frozen || m() != 1) ? e : e - textLayout.getLineLeft(i);
    }

    /**
     * Finds the paragraph holding global line i, subtracts the line counts of all earlier
     * paragraphs to get the local line, and returns 1 if that line has ellipsized characters, else
     * 0. For example, if the first paragraph has 3 lines and i=5 falls in paragraph 1, the local
     * line is 2.
     */
    @Override
    public int t(int i) {
        ParagraphSet paragraphSet = ((TextLayout) this.value).content;
        paragraphSet.checkLineIndex(i);
        ArrayList arrayList = paragraphSet.paragraphs;

        int paragraphIndex = ParagraphLookup.indexForLine(i, arrayList);
        int localLine = i;
        for (int k = 0; k < paragraphIndex; k++) {
            localLine -= ((ParagraphEntry) arrayList.get(k)).paragraph.textLayout.layout.getLineCount();
        }
        Layout layout = ((ParagraphEntry) arrayList.get(paragraphIndex)).paragraph.textLayout.layout;
        ThreadLocal threadLocal = LayoutCompat.threadLocal;

        return layout.getEllipsisCount(localLine) <= 0 ? 0 : 1;
    }

    /**
     * A missing file is first built at full size under a .tmp name and then renamed into place, so
     * the real name never points to a half-written header. frozen selects the header: a single int
     * 4096, or the int -2147483647 followed by the long 4096.
     */
    public ListWriter2 openOrCreate() throws IOException {
        File audioFile = (File) this.value;
        boolean daemon = this.frozen;

        if (!audioFile.exists()) {
            File tempFile = new File(audioFile.getPath() + ".tmp");
            RandomAccessFile raFile = new RandomAccessFile(tempFile, "rwd");
            try {
                raFile.setLength(4096L);
                raFile.seek(0L);
                if (daemon) {
                    raFile.writeInt(4096);
                } else {
                    raFile.writeInt(-2147483647);
                    raFile.writeLong(4096L);
                }
            } finally {
                raFile.close();
            }
            // On a failed rename the .tmp file is left behind, and an IOException propagates.
            if (!tempFile.renameTo(audioFile)) {
                throw new IOException("Rename failed!");
            }
        }
        // The open file is closed here only if the ListWriter2 constructor throws; otherwise the
        // writer holds it.
        RandomAccessFile raFile2 = new RandomAccessFile(audioFile, "rwd");
        try {
            return new ListWriter2(audioFile, raFile2, this.frozen);
        } catch (Throwable th) {
            raFile2.close();
            throw th;
        }
    }
}
