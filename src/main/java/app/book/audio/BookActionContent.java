/*
 * Builds button icon content for Compose: each instance runs one of four bodies chosen by
 * selector. Each body turns the alternate flag into a drawable id and a string id, reads a tint
 * from the theme's ColorScheme through composer.consume, and hands painter, label and tint to
 * y0.d2_2.a. Selector 0 and the default body draw the same bookmark icon, while 1 and 2 draw next
 * and previous. When the guard on the changed mask fails, a body calls skipToGroupEnd instead.
 * Every body returns Unit.INSTANCE.
 */
package app.book.audio;

import ir.obronix.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.fonts.ColorScheme;
import app.fonts.ColorSchemeLocal;

/**
 * Implements the raw Kotlin Function2, so the Composer and the changed mask arrive as plain
 * objects and are cast back inside invoke.
 */
public final class BookActionContent implements Function2 {
    // Chooses which of the merged composable lambdas this instance runs.
    public final int selector;
    /**
     * When true, selector 0 and the default body show ic_remove_bookmark with remove_bookmark, and
     * selectors 1 and 2 pick ic_next or ic_previous over ic_skip_forward or ic_skip_backward.
     */
    public final boolean alternate;

    /**
     * Takes alternate first and selector second, the reverse of the field order, so callers must
     * pass them in that order.
     */
    public BookActionContent(boolean alternate, int selector) {
        this.selector = selector;
        this.alternate = alternate;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any selector other than 0, 1 or 2 falls through to the default body, so a selector of 7
        // also draws the bookmark icon.
        switch (selector) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                // The guard gets the low bit of changed and whether its low two bits differ from
                // 2: changed 2 gives (2 & 3) == 2 and passes false, while 0, 1 or 3 pass true;
                // when the guard returns false the else branch skips the group.
                if (f1.ComposerShortNames.O(composer, changed & 1, (changed & 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.book.content.BookContentTopAppBar.<anonymous>.<anonymous> (BookContentScreen.kt:1692)");
                    }
                    boolean bookmarked = this.alternate;
                    // The drawable and, on the next line, the string come from the same flag, so
                    // icon and label stay matched: true gives ic_remove_bookmark with
                    // remove_bookmark.
                    androidx.compose.ui.graphics.painter.Painter painter = rb.a_2.U(bookmarked ? R.drawable.ic_remove_bookmark : R.drawable.ic_add_bookmark, 0, composer);
                    String label = wk.a_2.J(bookmarked ? R.string.remove_bookmark : R.string.add_bookmark, composer);
                    long tint;
                    if (bookmarked) {
                        // Each tint branch wraps its theme read in its own replace group with a
                        // distinct key, so flipping the flag swaps groups rather than reusing the
                        // other branch's slot; every start here is paired with endReplaceGroup
                        // before the branch ends.
                        composer.startReplaceGroup(1116835913);
                        if (f1.t_2.c()) {
                            f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)");
                        }
                        ColorScheme colorScheme = (ColorScheme) composer.consume(ColorSchemeLocal.LocalColorScheme);
                        if (f1.t_2.c()) {
                            f1.t_2.d();
                        }
                        // Bookmarked icons are tinted onSecondary and the others onErrorContainer.
                        tint = colorScheme.getOnSecondary();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1116837798);
                        if (f1.t_2.c()) {
                            f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)");
                        }
                        ColorScheme colorScheme = (ColorScheme) composer.consume(ColorSchemeLocal.LocalColorScheme);
                        if (f1.t_2.c()) {
                            f1.t_2.d();
                        }
                        tint = colorScheme.getOnErrorContainer();
                        composer.endReplaceGroup();
                    }
                    // Both replace groups are already closed when the icon is emitted, because the
                    // tint is settled first.
                    y0.d2_2.a(painter, label, null, tint, composer, 0, 4);
                    if (f1.t_2.c()) {
                        f1.t_2.d();
                    }
                } else {
                    // When skipped, painter, label and tint are not recomputed on this pass.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (f1.ComposerShortNames.O(composer, changed & 1, (changed & 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.book.content.ControlSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BookContentScreen.kt:2180)");
                    }
                    // Unlike the bookmark bodies, the label is R.string.next whatever alternate
                    // is; only the drawable changes.
                    androidx.compose.ui.graphics.painter.Painter painter = rb.a_2.U(this.alternate ? R.drawable.ic_next : R.drawable.ic_skip_forward, 0, composer);
                    String label = wk.a_2.J(R.string.next, composer);
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)");
                    }
                    ColorScheme colorScheme = (ColorScheme) composer.consume(ColorSchemeLocal.LocalColorScheme);
                    if (f1.t_2.c()) {
                        f1.t_2.d();
                    }
                    // Next and previous read errorContainer without a replace group, since their
                    // tint does not depend on alternate.
                    y0.d2_2.a(painter, label, null, colorScheme.getErrorContainer(), composer, 0, 4);
                    if (f1.t_2.c()) {
                        f1.t_2.d();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (f1.ComposerShortNames.O(composer, changed & 1, (changed & 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.book.content.ControlSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BookContentScreen.kt:2139)");
                    }
                    // Mirrors selector 1 with ic_previous, ic_skip_backward and R.string.previous.
                    androidx.compose.ui.graphics.painter.Painter painter = rb.a_2.U(this.alternate ? R.drawable.ic_previous : R.drawable.ic_skip_backward, 0, composer);
                    String label = wk.a_2.J(R.string.previous, composer);
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)");
                    }
                    ColorScheme colorScheme = (ColorScheme) composer.consume(ColorSchemeLocal.LocalColorScheme);
                    if (f1.t_2.c()) {
                        f1.t_2.d();
                    }
                    y0.d2_2.a(painter, label, null, colorScheme.getErrorContainer(), composer, 0, 4);
                    if (f1.t_2.c()) {
                        f1.t_2.d();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same steps as selector 0 but with its own replace-group keys, so the two bookmark
            // icons keep separate group identities.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (f1.ComposerShortNames.O(composer, changed & 1, (changed & 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.book.reader.TopAppBar.<anonymous>.<anonymous> (BookReaderScreen.kt:745)");
                    }
                    boolean bookmarked = this.alternate;
                    androidx.compose.ui.graphics.painter.Painter painter = rb.a_2.U(bookmarked ? R.drawable.ic_remove_bookmark : R.drawable.ic_add_bookmark, 0, composer);
                    String label = wk.a_2.J(bookmarked ? R.string.remove_bookmark : R.string.add_bookmark, composer);
                    long tint;
                    if (bookmarked) {
                        composer.startReplaceGroup(276117425);
                        if (f1.t_2.c()) {
                            f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)");
                        }
                        ColorScheme colorScheme = (ColorScheme) composer.consume(ColorSchemeLocal.LocalColorScheme);
                        if (f1.t_2.c()) {
                            f1.t_2.d();
                        }
                        tint = colorScheme.getOnSecondary();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(276199668);
                        if (f1.t_2.c()) {
                            f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)");
                        }
                        ColorScheme colorScheme = (ColorScheme) composer.consume(ColorSchemeLocal.LocalColorScheme);
                        if (f1.t_2.c()) {
                            f1.t_2.d();
                        }
                        tint = colorScheme.getOnErrorContainer();
                        composer.endReplaceGroup();
                    }
                    y0.d2_2.a(painter, label, null, tint, composer, 0, 4);
                    if (f1.t_2.c()) {
                        f1.t_2.d();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
