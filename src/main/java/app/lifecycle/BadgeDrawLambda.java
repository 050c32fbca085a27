/*
 * Holds the arguments of one badge and redraws it on demand: each invoke hands the stored
 * modifier, color, border color and content, with the given composer, to StringUtils.CircleBadge
 * and returns Unit.
 */
package app.lifecycle;

import runtime.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.util.StringUtils;

public final class BadgeDrawLambda implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final Modifier modifier;
    public final long color;
    public final long borderColor;
    public final kotlin.jvm.functions.Function3 content;
    public BadgeDrawLambda(final Modifier modifier, final long color, final long borderColor, final kotlin.jvm.functions.Function3 content, final int variant) {
        this.modifier = modifier;
        this.color = color;
        this.borderColor = borderColor;
        this.content = content;
    }

    @Override
    public Unit invoke(final androidx.compose.runtime.Composer composer, final Integer changed) {
        // The incoming changed value is not read; the flags come from updateChangedFlags on a
        // fixed constant, so every call passes the same flags.
        StringUtils.CircleBadge(
                modifier,
                color,
                borderColor,
                content,
                composer,
                ComposeUtils.updateChangedFlags(0x0C07)
        );
        return Unit.INSTANCE;
    }
}
