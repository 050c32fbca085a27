/*
 * Holds the label, icon resource, range and enabled flag for
 * ShortcutBottomSheetKt.informationSection. Each time it is invoked with a Composer, it calls that
 * function again with them and returns Unit.
 */
package app.quran.range;

import androidx.compose.runtime.Composer;
import f1.z_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

// Re-invokes the composable with the captured arguments.
public final class NavButtonLambda implements Function2 {
    public final String label;
    public final int iconRes;
    public final kotlin.ranges.IntRange content;
    public final boolean enabled;
    public final int changedFlags;
    public final int flags;

    public NavButtonLambda(String label, int iconRes, kotlin.ranges.IntRange content, boolean enabled, int changedFlags, int flags) {
        this.label = label;
        this.iconRes = iconRes;
        this.content = content;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The captured changedFlags has its lowest bit set before it goes through z_2.G, so 4
        // becomes 5. The flags field is passed on unchanged as the last argument.
        int flags1 = z_2.G(this.changedFlags | 1);
        ShortcutBottomSheetKt.informationSection(
                this.label,
                this.iconRes,
                this.content,
                this.enabled,
                composer,
                flags1,
                this.flags
        );
        return Unit.INSTANCE;
    }
}
