/*
 * Renders the top-bar surface of a search screen as one of two composable bodies picked by
 * variant. Both branches read the colour scheme from LocalColorScheme, then render a
 * ScaffoldSurface coloured with the primary container and on-primary-container colours whose
 * content is a SearchTopBarLambda built from the same dismiss callback, search state and list
 * state. The branches differ only in the key given to ShareAction.rememberLambda and in the
 * variant, 0 or 1, passed on to SearchTopBarLambda.
 */
package app.search.ui;

import androidx.compose.runtime.CompositionLocal;
import f1.ComposeTracing;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import n1.ShareAction;

import app.fonts.ColorScheme;
import app.fonts.ColorSchemeLocal;

import y0.ScaffoldSurface;

import z1.ProgressStore;

public final class SearchScreenContent implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects the first branch and passes variant 0 on; every other value selects the second
     * branch and passes 1.
     */
    public final int variant;
    /**
     * Passed unchanged to the SearchTopBarLambda built in either branch.
     */
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final ProgressStore searchState;
    public final MutableState listState;

    public SearchScreenContent(
            kotlin.jvm.functions.Function0 function0, ProgressStore progressStore, MutableState mutableState, int i) {
        this.variant = i;
        this.onDismiss = function0;
        this.searchState = progressStore;
        this.listState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // Passes whether the low two flag bits differ from 2, e.g. 2 gives false and 3
                // true; on false the body is skipped to the group end.
                if (f1.ComposerShortNames.shouldExecute(composer, iIntValue & 1, (iIntValue & 3) != 2)) {
                    if (ComposeTracing.isTraceInProgress())
                        ComposeTracing.traceEventStart(
                                "ir.obronix.android.feature.list.search.FavoriteSearchScreen.<anonymous>.<anonymous> (FavoriteSearchScreen.kt:93)");
                    // Each colour read is wrapped in its own trace section, closed right after
                    // consume, while the section opened above stays open until the surface is
                    // rendered.
                    if (ComposeTracing.isTraceInProgress())
                        ComposeTracing.traceEventStart(
                                "ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)");
                    CompositionLocal colorsLocal = ColorSchemeLocal.LocalColorScheme;
                    ColorScheme colors = (ColorScheme) composer.consume(colorsLocal);
                    if (ComposeTracing.isTraceInProgress()) ComposeTracing.traceEventEnd();
                    // The content colour comes from the first read and the container colour from
                    // the second, both taken from the same composition local.
                    long jI = colors.getOnPrimaryContainer();
                    if (ComposeTracing.isTraceInProgress())
                        ComposeTracing.traceEventStart(
                                "ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)");
                    ColorScheme colors2 = (ColorScheme) composer.consume(colorsLocal);
                    if (ComposeTracing.isTraceInProgress()) ComposeTracing.traceEventEnd();
                    // Passes the container colour before the content colour saved above, and the
                    // wrapped top-bar lambda as the sixth argument.
                    ScaffoldSurface.render(
                            null,
                            colors2.getPrimaryContainer(),
                            jI,
                            0.0f,
                            null,
                            ShareAction.rememberLambda(
                                    -484728893,
                                    new SearchTopBarLambda(
                                            onDismiss, searchState, listState, 0),
                                    composer),
                            composer,
                            196608);
                    if (ComposeTracing.isTraceInProgress()) ComposeTracing.traceEventEnd();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached for every variant other than 0; mirrors the first branch but builds the top
            // bar with variant 1.
            default:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                if (f1.ComposerShortNames.shouldExecute(composer2, iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    if (ComposeTracing.isTraceInProgress())
                        ComposeTracing.traceEventStart(
                                "ir.obronix.android.feature.settings.location.search.LocationSearchScreen.<anonymous>.<anonymous> (LocationSearchScreen.kt:102)");
                    if (ComposeTracing.isTraceInProgress())
                        ComposeTracing.traceEventStart(
                                "ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)");
                    CompositionLocal colorsLocal2 = ColorSchemeLocal.LocalColorScheme;
                    ColorScheme colors3 = (ColorScheme) composer2.consume(colorsLocal2);
                    if (ComposeTracing.isTraceInProgress()) ComposeTracing.traceEventEnd();
                    long jI2 = colors3.getOnPrimaryContainer();
                    if (ComposeTracing.isTraceInProgress())
                        ComposeTracing.traceEventStart(
                                "ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)");
                    ColorScheme colors4 = (ColorScheme) composer2.consume(colorsLocal2);
                    if (ComposeTracing.isTraceInProgress()) ComposeTracing.traceEventEnd();
                    ScaffoldSurface.render(
                            null,
                            colors4.getPrimaryContainer(),
                            jI2,
                            0.0f,
                            null,
                            ShareAction.rememberLambda(
                                    356601536,
                                    new SearchTopBarLambda(
                                            onDismiss, searchState, listState, 1),
                                    composer2),
                            composer2,
                            196608);
                    // Closes the section opened at the start of this branch, only when tracing is
                    // on.
                    if (ComposeTracing.isTraceInProgress()) ComposeTracing.traceEventEnd();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
