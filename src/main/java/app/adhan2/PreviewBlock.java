/*
 * Replays one of five composables that each take a single int, chosen by the kind given at
 * construction. Kinds 0 and 1 are bodies that check Compose's skip flags themselves. Kind 0 wraps
 * a BadgeAndButtonContent lambda in Box, and kind 1 draws the value as a tinted icon. Kinds 2 to 4
 * pass the int on to a wizard indicator, a book chapter index and a download screen chapter index,
 * each with changedFlags(1).
 */
package app.adhan2;

import app.adhan4.WizardScreenKt;
import composable.ComposableLambdaKt;
import kotlin.Unit;
import downloadmanager.DownloadManagerScreenKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.painter.Painter;
import material.BoxKt;
import material.IconButtonComponent;
import reader.BookChapterComponentsKt;
import runtime.ComposeTracing;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.fonts.ColorScheme;
import app.fonts.ColorSchemeLocal;
import androidx.compose.ui.Modifier;
import presentation.ModifierCompanion;
import util.ResultKt;

public final class PreviewBlock implements Function2 {
    // selects which of the merged lambda bodies runs
    public final int kind;
    /**
     * The single int that every kind consumes: the painter resource for kind 1, and passed on
     * unchanged otherwise.
     */
    public final int value;

    public PreviewBlock(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // shouldExecute gets bit 0 of the changed mask and whether its low two bits differ
                // from 2, e.g. changed = 3 passes (1, true).
                if (f1.ComposerShortNames.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart("ir.obronix.android.feature.home.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:617)");
                    }
                    // The inner lambda is created under a fixed key and captures value, with 0 as
                    // its second constructor argument.
                    BoxKt.Box(390, composer, ComposableLambdaKt.composableLambda(-1855927493, new BadgeAndButtonContent(this.value, 0), composer), null);
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (f1.ComposerShortNames.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart("ir.obronix.android.core.ui.component.SettingItem.<anonymous>.<anonymous>.<anonymous> (SettingItem.kt:45)");
                    }
                    float f = 20;
                    // f holds 20 and is passed with the companion modifier to b_2.k; the result
                    // becomes the icon's modifier.
                    Modifier composeModifier = androidx.compose.foundation.layout.b_2.k(ModifierCompanion.INSTANCE, f);
                    // value goes to painterResource as the resource to draw.
                    Painter painterResource = ResultKt.painterResource(this.value, 0, composer);
                    if (ComposeTracing.isTraceInProgress()) {
                        // This nested trace brackets only the colour-scheme lookup and is closed
                        // before the icon is drawn, so the outer trace end comes last.
                        ComposeTracing.traceEventStart("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)");
                    }
                    // Reading the composition local makes this body recompose when the provided
                    // colour scheme changes.
                    ColorScheme colorScheme = (ColorScheme) composer.consume(ColorSchemeLocal.LocalColorScheme);
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd();
                    }
                    // The tint is the scheme's tertiary container colour, and the content
                    // description is null.
                    IconButtonComponent.Icon(painterResource, null, composeModifier, colorScheme.getTertiaryContainer(), composer, 432, 0);
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                // Kinds 2 to 4 don't check skip flags here; they leave the switch to reach the
                // shared Unit return.
                WizardScreenKt.WizardIndicator(this.value, ComposeUtils.changedFlags(1), composer);
                break;
            }
            case 3: {
                Composer composer = (Composer) obj;
                BookChapterComponentsKt.ChapterIndex(this.value, ComposeUtils.changedFlags(1), composer);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                DownloadManagerScreenKt.chapterIndex(this.value, ComposeUtils.changedFlags(1), composer);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public PreviewBlock(int i, int i2, int i3) {
        this.kind = i3;
        this.value = i;
    }
}
