/*
 * Packages the arguments of HomeScreenKt.InteractiveDialogs into a two-argument function object so
 * the call can be replayed later: the constructor stores three ints, a string and two callbacks,
 * and invoke forwards them in order with the Composer it is handed.
 */
package app.adhan2;

import androidx.compose.runtime.Composer;
import f1.z_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {
    public final int title;
    public final int message;
    public final int extra;
    public final Function0 onPrimary;
    public final String icon;
    public final Function0 onSecondary;

    public ContentLambda2(final int title1, final int message, final int extra, final Function0 onPrimary, final String icon, final Function0 onSecondary, final int n) {
        this.title = title1;
        this.message = message;
        this.extra = extra;
        this.onPrimary = onPrimary;
        this.icon = icon;
        this.onSecondary = onSecondary;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The flags word comes from a constant, not from a stored field, so every invocation
        // passes the same value, and the second argument to invoke is never read.
        final int changed = z_2.G(24577);
        HomeScreenKt.InteractiveDialogs(this.title, this.message, this.extra, this.onPrimary, this.icon, this.onSecondary, (Composer)o, changed);
        return Unit.INSTANCE;
    }
}
