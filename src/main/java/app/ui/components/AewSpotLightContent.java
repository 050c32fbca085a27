/*
 * Packs three composable bodies into one Function2 class, chosen by kind, and reuses its fields
 * for different types depending on the kind. The public constructor always builds kind 2, which
 * renders an Adhan time table from a list, a selected time, an Integer, a Chapter and two
 * callbacks. Kind 0 wraps a left-to-right layout direction around a kind 1 instance. Kind 1 shows
 * a fade-animated ScreenContent driven by a MutableTransitionState. Both come from the second
 * constructor, which takes the kind explicitly.
 */
package app.ui.components;

import java.util.List;

import app.content.AdhanTime;
import animation.AnimationSpecs;
import animation.MutableTransitionState;
import app.result.Chapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambdas;
import platform.CompositionLocals;
import prayer.AdhanTimeTableKt;
import runtime.ComposeTracing;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import adhan.ui.ScreenContent;
import kotlin.Unit;
import transitions.AnimatedVisibility;
import transitions.EnterExitTransitions;
import androidx.compose.ui.Modifier;
import unit.LayoutDirection;

public final class AewSpotLightContent implements Function2 {
    /**
     * 0 and 1 come only from the second constructor; the first constructor fixes 2, which invoke
     * handles in its default branch.
     */
    public final int kind;
    public final String label;
    /**
     * Holds a List for kind 2 and a MutableTransitionState for kinds 0 and 1. Each branch casts it
     * back, so a mismatch throws ClassCastException.
     */
    public final Object data;
    public final Object selection;
    public final Object marker;
    public final Object target;
    public final Function0 action;
    public final Object extra;

    public AewSpotLightContent(String label, List data, AdhanTime selection, Integer marker, Chapter target, Function0 action, Function0 extra, int defaults) {
        this.kind = 2;
        this.label = label;
        this.data = data;
        this.selection = selection;
        this.marker = marker;
        this.target = target;
        this.action = action;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                MutableTransitionState visibleState = (MutableTransitionState) this.data;
                MutableState boundsState = (MutableState) this.selection;
                Modifier modifier = (Modifier) this.target;
                String description = (String) this.extra;
                MutableState shownState = (MutableState) this.marker;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The check receives the lowest bit of intValue and whether its two lowest bits
                // differ from 2: 3 gives 1 and true, while 2 gives 0 and false. When the check
                // returns false, the composer skips this group's contents instead.
                if (f1.ComposerShortNames.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart("ir.obronix.android.core.ui.component.AewSpotLight.<anonymous> (AewSpotLight.kt:102)");
                    }
                    // Forces left-to-right layout for everything inside, then composes a kind 1
                    // copy carrying the same state, modifier, label, description and action, so
                    // the nested body reads the same values.
                    ComposeUtils.compositionLocalProvider(CompositionLocals.localLayoutDirection.provides(LayoutDirection.Ltr),
                            ComposableLambdas.rememberComposableLambda(691627156, new AewSpotLightContent(visibleState, this.action, boundsState, modifier, this.label, description, shownState, 1), composer),
                            composer, 56);
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MutableTransitionState visibleState = (MutableTransitionState) this.data;
                MutableState boundsState = (MutableState) this.selection;
                Modifier modifier = (Modifier) this.target;
                String description = (String) this.extra;
                MutableState shownState = (MutableState) this.marker;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (f1.ComposerShortNames.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart("ir.obronix.android.core.ui.component.AewSpotLight.<anonymous>.<anonymous> (AewSpotLight.kt:103)");
                    }
                    // Fade-in and fade-out both get a first tween argument of 300, but fade-in
                    // gets 500 as its second argument and fade-out gets 0, so the two transitions
                    // differ only there.
                    AnimatedVisibility.animatedVisibility(visibleState, null,
                            EnterExitTransitions.fadeIn(AnimationSpecs.tween(300, 500, null, 4), 2),
                            EnterExitTransitions.fadeOut(AnimationSpecs.tween(300, 0, null, 6), 2), null,
                            ComposableLambdas.rememberComposableLambda(253048172, new ScreenContent(this.action, boundsState, modifier, this.label, description, shownState, 1), composer),
                            composer, 200064);
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Handles kind 2 and any other value except 0 and 1. Here extra is read as a Function0
            // and passed on as the secondary callback.
            default: {
                List times = (List) this.data;
                AdhanTime adhanTime = (AdhanTime) this.selection;
                Integer num = (Integer) this.marker;
                Chapter chapter = (Chapter) this.target;
                Function0 onSecondary = (Function0) this.extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only checked for null; the changed mask comes from the
                // constant 1.
                int flags = ComposeUtils.updateChangedFlags(1);
                AdhanTimeTableKt.AdhanTimeTable(this.label, times, adhanTime, num, chapter, this.action, onSecondary, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Used for kinds 0 and 1. Argument order differs from field order: boundsState lands in
     * selection and description in extra, and the case bodies read them back from there.
     */
    public AewSpotLightContent(MutableTransitionState visibleState, Function0 action, MutableState boundsState, Modifier modifier, String label, String description, MutableState shownState, int kind) {
        this.kind = kind;
        this.data = visibleState;
        this.action = action;
        this.selection = boundsState;
        this.target = modifier;
        this.label = label;
        this.extra = description;
        this.marker = shownState;
    }
}
