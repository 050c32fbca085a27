/*
 * Draws the inside of a circle badge at two levels, chosen by variant. Level 0 reads the
 * Typography stored for AppFonts.fontConfig and gives its button style to ProvideTextStyle, along
 * with a new instance of this class at level 1 wrapped by n1.f_2.d under a fixed key. Level 1
 * calls the stored content with RowScopeInstance as its receiver, so the content runs inside the
 * style that level 0 set. Each level opens and closes trace sections only while tracing is on, and
 * skips its group when the O check fails.
 */
package app.lifecycle;

import compose.ComposeTracing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material.TextKt;
import androidx.compose.material.Typography;

import app.fonts.AppFonts;

public final class CircleBadgeContent implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    /**
     * 0 selects the style-providing level; any other value, such as the 1 given to the inner
     * instance, selects the content-drawing level.
     */
    public final int variant;
    public final kotlin.jvm.functions.Function3 content;

    public CircleBadgeContent(final kotlin.jvm.functions.Function3 content, final int variant) {
        this.variant = variant;

        this.content = content;
    }

    @Override
    public Unit invoke(final androidx.compose.runtime.Composer composer, final Integer changed) {
        int dirty = changed;
        switch (variant) {
            case 0:
                // The check gets dirty & 1 and whether the low two bits differ from 2: changed = 2
                // gives false there, while changed = 0 or 3 gives true.
                if (f1.ComposerShortNames.O(composer, dirty & 1, (dirty & 3) != 2)) {
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart(
                                "ir.obronix.android.core.ui.util.CircleBadge.<anonymous>.<anonymous> (CircleBadge.kt:38)"
                        );
                    }
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart(
                                "androidx.compose.material.MaterialTheme.<get-typography> (MaterialTheme.kt:105)"
                        );
                    }
                    // The cast expects the value held for AppFonts.fontConfig to be a Typography;
                    // the trace start and end around it bracket only this read.
                    Typography typography = (Typography) composer.consume(AppFonts.fontConfig);
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd();
                    }

                    // The inner lambda is variant 1, so the content draws inside the text style;
                    // 0x30 is the change flag passed for that lambda.
                    // The compiled read names no style; Material's Badge, whose shape this badge
                    // keeps, draws its content in the typography's button style.
                    TextKt.ProvideTextStyle(
                            typography.getButton(),
                            (Function2) n1.f_2.d(
                                    -1566914793,
                                    new CircleBadgeContent(content, 1),
                                    composer
                            ),
                            composer,
                            0x30
                    );

                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd();
                    }
                } else {
                    // When the check fails, skipToGroupEnd keeps what this group drew before
                    // instead of drawing again.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (f1.ComposerShortNames.O(composer, dirty & 1, (dirty & 3) != 2)) {
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart(
                                "ir.obronix.android.core.ui.util.CircleBadge.<anonymous>.<anonymous>.<anonymous> (CircleBadge.kt:38)"
                        );
                    }
                    Integer noChanges = 0;
                    // The content receives 0 as its changed flags, so this caller passes it no
                    // change information.
                    content.invoke(RowScopeInstance.INSTANCE, composer, noChanges);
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
