/*
 * Provides two composable bodies in one Function2 class, picked by which constructor is used. Kind
 * 0, from the constructor taking a DownloadState, replays a downloadable item call with two flags,
 * four callbacks and a slot. Kind 1, from the constructor taking a MutableState, builds a dropdown
 * menu whose shown flag comes from that state and whose content is a BookBarSlotLambda carrying
 * the same callbacks and flags.
 */
package app.ui.components;

import app.book.audio.BookBarSlotLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import material.DropdownMenus;
import runtime.ComposeEmpty;
import runtime.ComposeTracing;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import adhan.settings.ui.StateReader;
import kotlin.Function;
import kotlin.Unit;
import app.fonts.ColorScheme;
import app.fonts.ColorSchemeLocal;
import androidx.compose.ui.Modifier;

import ir.obronix.android.R;

public final class TopAppBarContent implements Function2 {
    public final int kind;
    /**
     * Holds a DownloadState for kind 0 and a Boolean MutableState for kind 1. content likewise
     * holds a ComposableLambda or a Function1, which is why it is typed as Function.
     */
    public final Object state;
    public final Function content;
    public final boolean enabled;
    public final Function0 onPrimaryClick;
    public final boolean checked;
    public final Function0 onSecondaryClick;
    public final Function0 onTertiaryClick;
    public final Function0 onMenuClick;

    public TopAppBarContent(MutableState state, Function0 onPrimaryClick, Function0 onSecondaryClick, Function0 onTertiaryClick, Function0 onMenuClick, Function1 content, boolean enabled, boolean checked) {
        this.kind = 1;
        this.state = state;
        this.content = content;
        this.enabled = enabled;
        this.onPrimaryClick = onPrimaryClick;
        this.checked = checked;
        this.onSecondaryClick = onSecondaryClick;
        this.onTertiaryClick = onTertiaryClick;
        this.onMenuClick = onMenuClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                DownloadState uiState = (DownloadState) this.state;
                ComposableLambda slot = (ComposableLambda) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(100663297);
                // The slot is cast to Function3 here, so the ComposableLambda given to the kind 0
                // constructor must implement it or this throws ClassCastException.
                ObronixComponents.DownloadableItem(this.enabled, this.checked, uiState, this.onPrimaryClick, this.onSecondaryClick, this.onTertiaryClick, this.onMenuClick, (kotlin.jvm.functions.Function3) slot, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                MutableState mutableState = (MutableState) this.state;
                Function1 function1 = (Function1) this.content;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // When the check returns false, nothing inside is composed and skipToGroupEnd is
                // called instead.
                if (f1.ComposerShortNames.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart("ir.obronix.android.feature.book.content.BookContentTopAppBar.<anonymous>.<anonymous> (BookContentScreen.kt:1709)");
                    }
                    y0.d2_2.a(rb.a_2.U(R.drawable.ic_more_vertical, 0, composer), null, null, 0L, composer, 48, 12);
                    Modifier modifier = androidx.compose.foundation.layout.b_2.p(u1.n_2.a, 130, 0.0f, 2);
                    if (ComposeTracing.isTraceInProgress()) {
                        // A second trace section opens around reading the colors and closes right
                        // after consume, before the outer section closes at the end of the branch.
                        ComposeTracing.traceEventStart("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)");
                    }
                    ColorScheme colorScheme = (ColorScheme) composer.consume(ColorSchemeLocal.localColors);
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd();
                    }
                    // Uses the scheme's primary container color together with a rectangle shape.
                    Modifier l = x.n_2.d(modifier, colorScheme.getPrimaryContainer(), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                    boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                    // Looks up the value remembered at this position. EMPTY means nothing is
                    // stored yet, so a StateReader over the flag is created once and stored, and
                    // later recompositions reuse that same object.
                    Object L = composer.rememberedValue();
                    if (L == ComposeEmpty.EMPTY) {
                        L = new StateReader(mutableState, 9);
                        composer.updateRememberedValue(L);
                    }
                    // The first argument is the flag value read above and the second is the
                    // remembered StateReader. Reading the flag during composition ties this body
                    // to changes of mutableState.
                    DropdownMenus.dropdownMenu(booleanValue, (Function0) L, l, 0L, null, null,
                            n1.f_2.d(1695410510, new BookBarSlotLambda(mutableState, this.onPrimaryClick, this.onSecondaryClick, this.onTertiaryClick, this.onMenuClick, function1, this.enabled, this.checked), composer),
                            composer, 1572912);
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds kind 0; here enabled and checked come first, unlike the kind 1 constructor, where
     * they come last.
     */
    public TopAppBarContent(boolean enabled, boolean checked, DownloadState state, Function0 onPrimaryClick, Function0 onSecondaryClick, Function0 onTertiaryClick, Function0 onMenuClick, ComposableLambda content, int defaults) {
        this.kind = 0;
        this.enabled = enabled;
        this.checked = checked;
        this.state = state;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onTertiaryClick = onTertiaryClick;
        this.onMenuClick = onMenuClick;
        this.content = content;
    }
}
