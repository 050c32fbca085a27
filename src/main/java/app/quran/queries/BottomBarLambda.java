/*
 * Two composable content lambdas for one bottom-bar destination. Variant 0 draws
 * ListUtils.AlertBadge, driven by the destination's shouldShowAlert, with a variant-1 instance as
 * its content. Variant 1 passes the enabled flag, a remembered NavArgumentFactory and a
 * ContentLambda for the destination to u.l_2.a under the label "IconFadeAnimation". Both branches
 * run their body only when the f1.ComposerShortNames.O check passes and otherwise call
 * skipToGroupEnd. Both surround the body with t_2.e and t_2.d calls when t_2.c() returns true.
 */
package app.quran.queries;

import app.badge.ListUtils;

import app.navigation.NavArgumentFactory;

import app.navigation3.TopLevelDestination;

import androidx.compose.runtime.Composer;
import f1.t_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomBarLambda implements Function2 {
    public final int variant;
    public final TopLevelDestination content;
    public final boolean enabled;

    /**
     * Builds variant 0. The other constructor takes the same two values in reverse order and
     * builds variant 1, so the argument order alone selects the variant.
     */
    public BottomBarLambda(TopLevelDestination topLevelDestination, boolean z7) {
        this.variant = 0;
        this.content = topLevelDestination;
        this.enabled = z7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // O receives changed & 1 and whether the low two bits of changed differ from 2;
                // when it returns false, no part of the body runs.
                if (f1.ComposerShortNames.O(composer, changed & 1, (changed & 3) != 2)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.ui.ObronixBottomBar.<anonymous>.<anonymous>.<anonymous> (ObronixApp.kt:276)");
                    }
                    TopLevelDestination topLevelDestination = this.content;
                    // The nested lambda is built with enabled first, which selects the variant-1
                    // constructor. That constructor renders the icon inside the badge.
                    ListUtils.AlertBadge(topLevelDestination.shouldShowAlert, n1.f_2.d(1654994074, new BottomBarLambda(this.enabled, topLevelDestination), composer), composer, 48);
                    if (t_2.c()) {
                        t_2.d();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if (f1.ComposerShortNames.O(composer2, changed2 & 1, (changed2 & 3) != 2)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.ui.ObronixBottomBar.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ObronixApp.kt:277)");
                    }
                    Boolean boolValueOf = Boolean.valueOf(this.enabled);
                    Object objL = composer2.rememberedValue();
                    // The factory is created only while the slot still holds f1.m_2.a. It is then
                    // stored, so later recompositions reuse the same Function1 instance.
                    if (objL == f1.m_2.a) {
                        objL = new NavArgumentFactory(14);
                        composer2.updateRememberedValue(objL);
                    }
                    u.l_2.a(boolValueOf, null, (Function1) objL, null, "IconFadeAnimation", null, n1.f_2.d(-1763870409, new ContentLambda(0, this.content), composer2), composer2, 1597824, 42);
                    if (t_2.c()) {
                        t_2.d();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public BottomBarLambda(boolean z7, TopLevelDestination topLevelDestination) {
        this.variant = 1;
        this.enabled = z7;
        this.content = topLevelDestination;
    }
}
