/*
 * Wraps one DetailItem call in a Function2 so it can be invoked again with a Composer; every
 * invocation replays the arguments captured at construction.
 */
package app.book.audio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SetupContentLambda implements Function2 {
    public final int variant;
    public final String label;
    public final long color;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public SetupContentLambda(int variant, String label, long color, Function0 onClick, int changedFlags, int defaultFlags) {
        this.variant = variant;
        this.label = label;
        this.color = color;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed value is only cast and dropped; the stored changedFlags with its
        // low bit set is used instead, so 4 becomes 5 before f1.z_2.G.
        int changed = f1.z_2.G(changedFlags | 1);
        BookContentScreenKt.DetailItem(variant, label, color, onClick, composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
