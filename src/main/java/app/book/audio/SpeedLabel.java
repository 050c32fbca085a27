/*
 * Renders the playback speed as text: one of two bodies, chosen by selector, formats
 * speed.getPlaySpeed() through BookTypeKt.toFontScale with an "x" suffix and passes it with the
 * theme's errorContainer color and the yekan font family to y0.i7_2.b. Selector 0 accepts a null
 * speed and shows empty text, while every other selector reads speed directly. Both bodies skip
 * the group when the changed-mask guard fails and return Unit.INSTANCE.
 */
package app.book.audio;

import androidx.compose.ui.text.font.FontFamily;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.content.BookTypeKt;
import app.content.ReciteSettings;
import app.fonts.AppFonts;
import app.fonts.ColorScheme;
import app.fonts.ColorSchemeLocal;
import y0.i7_2;

public final class SpeedLabel implements Function2 {
    // Chooses which of the merged composable lambdas this instance runs.
    public final int selector;
    /**
     * May be null only when selector is 0; the default body dereferences it.
     */
    public final ReciteSettings speed;

    public SpeedLabel(ReciteSettings speed, int selector) {
        this.selector = selector;
        this.speed = speed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any selector other than 0 runs the default body.
        switch (this.selector) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                // A changed value of 2 has low bits equal to 2 and passes false as the second
                // argument; 0, 1 or 3 pass true.
                if (f1.ComposerShortNames.O(composer, changed & 1, (changed & 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.book.content.ControlSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BookContentScreen.kt:2129)");
                    }
                    ReciteSettings speed = this.speed;
                    String text;
                    // A null speed yields ""; otherwise the formatted speed gets the suffix, so if
                    // toFontScale returned "1.25" the text would be "1.25x".
                    if (speed == null || (text = BookTypeKt.toFontScale(speed.getPlaySpeed()) + "x") == null) {
                        text = "";
                    }
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)");
                    }
                    ColorScheme colorScheme = (ColorScheme) composer.consume(ColorSchemeLocal.LocalColorScheme);
                    if (f1.t_2.c()) {
                        f1.t_2.d();
                    }
                    // Color and font are the same in both bodies, so only where the text comes
                    // from differs between them.
                    long color = colorScheme.getErrorContainer();
                    FontFamily fontFamily = AppFonts.yekanFamily;
                    i7_2.b(text, null, color, rb.a_2.G(16), null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            3072, 0, 130994);
                    if (f1.t_2.c()) {
                        f1.t_2.d();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (f1.ComposerShortNames.O(composer, changed & 1, (changed & 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.book.reader.PlayerControlSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BookReaderScreen.kt:1183)");
                    }
                    // There is no null check here, so this body needs a non-null speed or the
                    // getPlaySpeed call throws NullPointerException.
                    String text = BookTypeKt.toFontScale(this.speed.getPlaySpeed()) + "x";
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)");
                    }
                    ColorScheme colorScheme = (ColorScheme) composer.consume(ColorSchemeLocal.LocalColorScheme);
                    if (f1.t_2.c()) {
                        f1.t_2.d();
                    }
                    long color = colorScheme.getErrorContainer();
                    FontFamily fontFamily = AppFonts.yekanFamily;
                    i7_2.b(text, null, color, rb.a_2.G(16), null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            3072, 0, 130994);
                    if (f1.t_2.c()) {
                        f1.t_2.d();
                    }
                } else {
                    // When skipped, the text is not rebuilt from speed on this pass.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
