/*
 * Binds a PagerState to one of three composable bodies picked by kind. Kind 0 calls
 * ObronixComponents.PagerIndicator. Kind 1 draws a surface filled with the theme's primary
 * container color and places inside it a new kind 2 instance over the same state. Kind 2 calls
 * WizardScreenKt.WizardIndicator with this.state.k(). Kinds 1 and 2 call composer.skipToGroupEnd
 * when f1.ComposerShortNames.O returns false; kind 0 always renders.
 */
package app.ui.components;

import app.adhan4.WizardScreenKt;
import app.designsystem.SurfaceKt;
import app.fonts.ColorScheme;
import app.fonts.ColorSchemeLocal;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WizardScreenLambda implements Function2 {
    public final androidx.compose.foundation.pager.PagerState state;
    public final int kind;

    /**
     * The byte parameter gives this constructor a signature distinct from the two-int one; kind
     * comes from i.
     */
    public WizardScreenLambda(androidx.compose.foundation.pager.PagerState state, int i, byte b) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch assigns unit before breaking, so it is always set when returned.
        Unit unit;
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.pager.PagerState pagerState = this.state;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 0 ignores the Integer's value and puts a fixed 7 through f1.z_2.G.
                ObronixComponents.PagerIndicator(pagerState, composer, f1.z_2.G(7));
                unit = Unit.INSTANCE;
                break;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                // Changed 2 gives low bit 0 and a false second argument. Only when O returns true
                // is the surface built.
                if (f1.ComposerShortNames.O(composer, changed & 1, (changed & 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.settings.wizard.WizardScreen.<anonymous> (WizardScreen.kt:426)");
                    }
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)");
                    }
                    // The color scheme is read from the composition local with its own optional
                    // trace pair, which is closed before the surface call.
                    ColorScheme colors = (ColorScheme) composer.consume(ColorSchemeLocal.LocalColorScheme);
                    if (f1.t_2.c()) {
                        f1.t_2.d();
                    }
                    long color = colors.getPrimaryContainer();
                    b2.n0_2 shape = b2.q_2.b;
                    // The inner kind 2 lambda is wrapped by n1.f_2.d with a fixed key and shares
                    // this.state, so both levels read the same pager.
                    SurfaceKt.ObronixSurface(x.n_2.d(u1.n_2.a, color, shape), null, 0L, 0L, null, 4, n1.f_2.d(-811035097, new WizardScreenLambda(this.state, 2, (byte) 0), composer), composer, 1769472, 30);
                    if (f1.t_2.c()) {
                        f1.t_2.d();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                if (f1.ComposerShortNames.O(composer, changed & 1, (changed & 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.settings.wizard.WizardScreen.<anonymous>.<anonymous> (WizardScreen.kt:432)");
                    }
                    // The second argument to WizardIndicator is always 0.
                    WizardScreenKt.WizardIndicator(this.state.k(), 0, composer);
                    if (f1.t_2.c()) {
                        f1.t_2.d();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            }
        }
        return unit;
    }

    /**
     * Sets kind to 0 whatever int is passed.
     */
    public WizardScreenLambda(androidx.compose.foundation.pager.PagerState state, int i) {
        this.kind = 0;
        this.state = state;
    }
}
