/*
 * Captures a Modifier, a section id, two flags, two click callbacks and two ints. Each invoke with
 * a Composer calls ShortcutBottomSheetKt.confirmationButtons again with them and returns Unit.
 */
package app.quran.range;

import androidx.compose.runtime.Composer;
import f1.z_2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Re-invokes the composable with the captured arguments.
public final class SurahScreenLambda implements Function2 {
    public final Modifier modifier;
    public final int sectionId;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int surahId;
    public final int ayeh;

    /**
     * The constructor takes the fields in order, but in the forwarded call surahId and ayeh come
     * after the composer.
     */
    public SurahScreenLambda(Modifier modifier, int sectionId, boolean enabled, boolean visible, Function0 onClick, Function0 onLongClick, int surahId, int ayeh) {
        this.modifier = modifier;
        this.sectionId = sectionId;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.surahId = surahId;
        this.ayeh = ayeh;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // surahId, with its lowest bit set, goes through z_2.G and becomes the flags argument
        // after the composer; ayeh is passed last. For surahId 6 the value given to z_2.G is 7.
        int flags1 = z_2.G(this.surahId | 1);
        ShortcutBottomSheetKt.confirmationButtons(
                this.modifier,
                this.sectionId,
                this.enabled,
                this.visible,
                this.onClick,
                this.onLongClick,
                composer,
                flags1,
                this.ayeh
        );
        return Unit.INSTANCE;
    }
}
