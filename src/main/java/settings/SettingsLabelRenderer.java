/*
 * Draws one small row of settings content as a Compose lambda: the composer calls it with the
 * Composer and a changed-flags Integer. Each call reads the captured SettingUiState again, picks a
 * branch by variant, and either skips to the group end or emits text and an icon through
 * TextFieldComponent and IconButtonComponent. Text styles and colors come from composition locals
 * read during that call, so they follow the surrounding theme. Every traceEventStart runs under
 * the same isTraceInProgress check as its matching traceEventEnd, so a trace section is opened and
 * closed within one branch.
 */
package settings;

import app.fonts.AppFonts;
import app.fonts.ColorScheme;
import app.fonts.ColorSchemeLocal;

import foundation.Backgrounds;

import androidx.compose.foundation.layout.SizeKt;

import runtime.ComposeTracing;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import ir.obronix.android.R;

import font.FontWeight;

import androidx.compose.foundation.layout.b_2;

import painter.Painter;

import helpers.ResultKt;

import androidx.compose.ui.Modifier;
import modifier.ModifierCompanion;

import material.IconButtonComponent;
import material.TextFieldComponent;
import material.TypographyScheme;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

/**
 * One renderer class serves four UI slots chosen by variant: 0 uuid with copy icon, 1
 * version number, 2 theme badge with arrow, any other value the selected theme mode with arrow.
 */
public final class SettingsLabelRenderer implements Function2 {
    /**
     * Set once and read on every invoke; any value other than 0, 1 or 2 takes the default branch.
     */
    public final int variant;
    /**
     * Read on every invoke, so the rendered values come from this object's fields at composition
     * time rather than at construction.
     */
    public final SettingUiState uiState;

    /**
     * The state comes first and the variant second, which is the reverse of the field order.
     */
    public SettingsLabelRenderer(SettingUiState settingUiState, int variant) {
        this.variant = variant;
        this.uiState = settingUiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts obj to Composer and obj2 to Integer, so a caller passing other types
        // gets a ClassCastException.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                // The flags are reduced to bit 0 and to whether the low two bits equal 2; for
                // example flags 2 gives 0 and false. When the check fails the branch emits nothing
                // new and skips to the group end.
                if (!f1.ComposerShortNames.shouldExecute(composer, flags & 1, (flags & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    // This trace section is closed at the end of the branch under the same
                    // condition, so the start and end calls stay paired.
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart("ir.obronix.android.feature.settings.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:444)");
                    }
                    String str = this.uiState.uuid;
                    // A null uuid opens an empty replace group with a key one below the non-null
                    // key. Both paths are closed by the single endReplaceGroup after the if, so
                    // switching between null and a value swaps one group for another.
                    if (str == null) {
                        composer.startReplaceGroup(-1010499019);
                    } else {
                        composer.startReplaceGroup(-1010499018);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)");
                        }
                        // Typography is looked up through its composition local; only its body
                        // style is used.
                        TypographyScheme typography = (TypographyScheme) composer.consume(AppFonts.LOCAL_TYPOGRAPHY);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                        TextStyle bodyStyle = typography.body;
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)");
                        }
                        ColorScheme colors = (ColorScheme) composer.consume(ColorSchemeLocal.LocalColorScheme);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                        // The uuid is drawn in the tertiaryContainer color with the body style;
                        // the rest of the arguments take the component's defaults.
                        TextFieldComponent.render(str, null, colors.getTertiaryContainer(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
                    }
                    composer.endReplaceGroup(false);
                    // The copy icon comes after the replace group closes, so it is drawn even when
                    // uuid is null and no text is shown.
                    Modifier iconModifier = b_2.k(ModifierCompanion.INSTANCE, (float) 20);
                    Painter painter = ResultKt.painterResource(R.drawable.ic_copy, 0, composer);
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)");
                    }
                    ColorScheme iconColors = (ColorScheme) composer.consume(ColorSchemeLocal.LocalColorScheme);
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd();
                    }
                    // The icon uses the same tertiaryContainer color as the uuid text.
                    IconButtonComponent.render(painter, null, iconModifier, iconColors.getTertiaryContainer(), composer, 432, 0);
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd();
                    }
                }
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                int flags2 = ((Integer) obj2).intValue();
                if (!f1.ComposerShortNames.shouldExecute(composer2, flags2 & 1, (flags2 & 3) != 2)) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart("ir.obronix.android.feature.settings.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:474)");
                    }
                    // This is the same null-or-text pattern as variant 0 with its own group keys,
                    // applied to versionNumber, and no icon follows it.
                    String str2 = this.uiState.versionNumber;
                    if (str2 == null) {
                        composer2.startReplaceGroup(-1921369834);
                    } else {
                        composer2.startReplaceGroup(-1921369833);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)");
                        }
                        TypographyScheme typography2 = (TypographyScheme) composer2.consume(AppFonts.LOCAL_TYPOGRAPHY);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                        TextStyle bodyStyle2 = typography2.body;
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)");
                        }
                        ColorScheme colors2 = (ColorScheme) composer2.consume(ColorSchemeLocal.LocalColorScheme);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                        TextFieldComponent.render(str2, null, colors2.getTertiaryContainer(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle2, composer2, 0, 0, 65530);
                    }
                    composer2.endReplaceGroup(false);
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd();
                    }
                }
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                int flags3 = ((Integer) obj2).intValue();
                if (!f1.ComposerShortNames.shouldExecute(composer3, flags3 & 1, (flags3 & 3) != 2)) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart("ir.obronix.android.feature.settings.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:325)");
                    }
                    // Only when themeRedDot is true is the badge drawn: a fixed bold caption in
                    // the onHighlight color on a highlight background, clipped to the small shape
                    // and padded by 8 and 4. When themeRedDot is false an empty group is opened
                    // instead.
                    if (this.uiState.themeRedDot) {
                        composer3.startReplaceGroup(159867944);
                        TextStyle badgeStyle = ResultKt.typography(composer3).caption;
                        long badgeTextColor = ResultKt.colors(composer3).getOnHighlight();
                        TextFieldComponent.render("\u0646\u0645\u0627\u06cc\u0647 \u062c\u062f\u06cc\u062f \u0631\u0633\u06cc\u062f!", SizeKt.padding(Backgrounds.background(ModifierCompanion.INSTANCE, ResultKt.colors(composer3).getHighlight(), ResultKt.shapes(composer3).small), 8, 4), badgeTextColor, 0L, FontWeight.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, badgeStyle, composer3, 196614, 0, 65496);
                    } else {
                        composer3.startReplaceGroup(146214397);
                    }
                    composer3.endReplaceGroup(false);
                    // The arrow icon sits outside the badge group, so it appears whether or not
                    // the badge does.
                    Modifier iconModifier3 = b_2.k(ModifierCompanion.INSTANCE, 20);
                    Painter painter3 = ResultKt.painterResource(R.drawable.ic_arrows_left, 0, composer3);
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)");
                    }
                    ColorScheme iconColors3 = (ColorScheme) composer3.consume(ColorSchemeLocal.LocalColorScheme);
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd();
                    }
                    // The arrow is tinted errorContainer, unlike the tertiaryContainer used by
                    // variant 0.
                    IconButtonComponent.render(painter3, null, iconModifier3, iconColors3.getErrorContainer(), composer3, 432, 0);
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd();
                    }
                }
                break;
            // This branch opens no replace group because nothing in it is conditional. It always
            // draws textSelectedThemeMode in bold with the body style and errorContainer color,
            // followed by the same size-20 arrow icon.
            default:
                Composer composer4 = (Composer) obj;
                int flags4 = ((Integer) obj2).intValue();
                if (!f1.ComposerShortNames.shouldExecute(composer4, flags4 & 1, (flags4 & 3) != 2)) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart("ir.obronix.android.feature.settings.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:353)");
                    }
                    TextStyle labelStyle = ResultKt.typography(composer4).body;
                    TextFieldComponent.render(this.uiState.textSelectedThemeMode, null, ResultKt.colors(composer4).getErrorContainer(), 0L, FontWeight.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer4, 196608, 0, 65498);
                    IconButtonComponent.render(ResultKt.painterResource(R.drawable.ic_arrows_left, 0, composer4), null, b_2.k(ModifierCompanion.INSTANCE, 20), ResultKt.colors(composer4).getErrorContainer(), composer4, 432, 0);
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd();
                    }
                }
                break;
        }
        // Unit is returned for every variant, including the skipped path.
        return Unit.INSTANCE;
    }
}
