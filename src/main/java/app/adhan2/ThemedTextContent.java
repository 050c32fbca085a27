/*
 * Emits a snackbar's message through i7_2.b with one of three near-identical stylings chosen by
 * $id. Id 0 passes normal weight, the onErrorContainer color and kBoxed(5); any other id passes
 * medium weight, the primaryContainer color and kBoxed(3). Every variant first checks whether it
 * may skip, then takes Typography and ColorScheme values from ComposerShortNames.j and uses body1
 * as the text style.
 */
package app.adhan2;

import app.fonts.AppFonts;
import app.fonts.ColorScheme;
import app.fonts.ColorSchemeLocal;

import androidx.compose.material.SnackbarData;
import y0.i7_2;
import androidx.compose.material.Typography;

/**
 * Composable text content chosen by $id. Each branch reads its text from $container, the snackbar's
 * data.
 */
public final class ThemedTextContent implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects the error-colored variant; every other value, negatives included, takes the
     * primaryContainer styling of case 1 and the default.
     */
    public final int $id;
    /**
     * Read only for its message on each invocation; a null container throws NullPointerException
     * once a branch gets past the skip check.
     */
    public final SnackbarData $container;

    public ThemedTextContent(SnackbarData a5Var, int i) {
        this.$id = i;
        this.$container = a5Var;
    }

    /**
     * p0 must be the Composer and p1 the boxed change flags; other types fail on the casts at the
     * top of each branch.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.$id) {
            case 0: {
                androidx.compose.runtime.Composer $this$invoke = (androidx.compose.runtime.Composer) p0;
                int $changed = ((Integer) p1).intValue();
                // skip when the composer reports nothing changed
                if (!f1.ComposerShortNames.O($this$invoke, $changed & 1, ($changed & 3) != 2)) {
                    // skipToGroupEnd keeps the previously composed content of this group in place
                    // of running the body.
                    $this$invoke.skipToGroupEnd();
                    return fk.z_2.a;
                }
                // The labelled f1.t_2.e calls pair with f1.t_2.d calls under the same c() check:
                // one pair around the typography read, one around the colors read, and one around
                // the whole body, so keep them balanced when editing.
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.feature.home.ComposableSingletons$HomeScreenKt.lambda$-160500647.<anonymous>.<anonymous> (HomeScreen.kt:556)");
                }
                String text = this.$container.getMessage();
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)");
                }
                // The cast to Typography fails with ClassCastException if j returns another type
                // for AppFonts.fontConfig.
                Typography typography = (Typography) f1.ComposerShortNames.j($this$invoke, AppFonts.fontConfig);
                if (f1.t_2.c()) {
                    f1.t_2.d();
                }
                androidx.compose.ui.text.TextStyle style = typography.getBody1();
                androidx.compose.ui.text.font.FontWeight weight = androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)");
                }
                ColorScheme colors = (ColorScheme) f1.ComposerShortNames.j($this$invoke, ColorSchemeLocal.LocalColorScheme);
                if (f1.t_2.c()) {
                    f1.t_2.d();
                }
                // Arguments other than text, color, weight, alignment and style are left at zero,
                // null or false, and 196608, 0 and 64986 are passed unchanged by every variant.
                i7_2.b(text, null, colors.getOnErrorContainer(), 0L, weight, null, 0L, null, q3.TextAlignBox.kBoxed(5), 0L, 0, false, 0, 0, null, style, $this$invoke, 196608, 0, 64986);
                if (f1.t_2.c()) {
                    f1.t_2.d();
                }
                return fk.z_2.a;
            }
            case 1: {
                androidx.compose.runtime.Composer $this$invoke2 = (androidx.compose.runtime.Composer) p0;
                int $changed = ((Integer) p1).intValue();
                if (!f1.ComposerShortNames.O($this$invoke2, $changed & 1, ($changed & 3) != 2)) {
                    $this$invoke2.skipToGroupEnd();
                    return fk.z_2.a;
                }
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.feature.settings.wizard.ComposableSingletons$WizardScreenKt.lambda$1527939442.<anonymous>.<anonymous> (WizardScreen.kt:444)");
                }
                String text = this.$container.getMessage();
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)");
                }
                Typography typography = (Typography) f1.ComposerShortNames.j($this$invoke2, AppFonts.fontConfig);
                if (f1.t_2.c()) {
                    f1.t_2.d();
                }
                androidx.compose.ui.text.TextStyle style = typography.getBody1();
                // Same flow as case 0; only the weight, the color and the alignment argument
                // differ.
                androidx.compose.ui.text.font.FontWeight weight = androidx.compose.ui.text.font.FontWeight.Companion.getMedium();
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)");
                }
                ColorScheme colors = (ColorScheme) f1.ComposerShortNames.j($this$invoke2, ColorSchemeLocal.LocalColorScheme);
                if (f1.t_2.c()) {
                    f1.t_2.d();
                }
                i7_2.b(text, null, colors.getPrimaryContainer(), 0L, weight, null, 0L, null, q3.TextAlignBox.kBoxed(3), 0L, 0, false, 0, 0, null, style, $this$invoke2, 196608, 0, 64986);
                if (f1.t_2.c()) {
                    f1.t_2.d();
                }
                return fk.z_2.a;
            }
            default: {
                androidx.compose.runtime.Composer $this$invoke3 = (androidx.compose.runtime.Composer) p0;
                int $changed = ((Integer) p1).intValue();
                if (!f1.ComposerShortNames.O($this$invoke3, $changed & 1, ($changed & 3) != 2)) {
                    $this$invoke3.skipToGroupEnd();
                    return fk.z_2.a;
                }
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.feature.settings.location.ComposableSingletons$LocationSettingScreenKt.lambda$1439034492.<anonymous>.<anonymous> (LocationSettingScreen.kt:151)");
                }
                String text = this.$container.getMessage();
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)");
                }
                Typography typography = (Typography) f1.ComposerShortNames.j($this$invoke3, AppFonts.fontConfig);
                if (f1.t_2.c()) {
                    f1.t_2.d();
                }
                androidx.compose.ui.text.TextStyle style = typography.getBody1();
                // Identical to case 1 apart from its trace label, so editing one does not change
                // the other.
                androidx.compose.ui.text.font.FontWeight weight = androidx.compose.ui.text.font.FontWeight.Companion.getMedium();
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)");
                }
                ColorScheme colors = (ColorScheme) f1.ComposerShortNames.j($this$invoke3, ColorSchemeLocal.LocalColorScheme);
                if (f1.t_2.c()) {
                    f1.t_2.d();
                }
                i7_2.b(text, null, colors.getPrimaryContainer(), 0L, weight, null, 0L, null, q3.TextAlignBox.kBoxed(3), 0L, 0, false, 0, 0, null, style, $this$invoke3, 196608, 0, 64986);
                if (f1.t_2.c()) {
                    f1.t_2.d();
                }
                return fk.z_2.a;
            }
        }
    }
}
