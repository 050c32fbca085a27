/*
 * Replays a ListUtils.renderText call with the captured modifier, color, font size and text.
 * Before each call the captured changed mask gets its lowest bit set and is passed through
 * RecomposeScopeImplKt.updateChangedFlags, while the default mask is forwarded as is.
 */
package app.designsystem.component;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.text.ListUtils;

import androidx.compose.ui.Modifier;

public final class TextComposable implements Function2 {
  public final Modifier modifier;
  public final long color;
  public final float fontSize;
  public final String text;
  public final int changedFlags;
  public final int defaultFlags;

  public TextComposable(Modifier modifier, long color, float fontSize, String text, int changedFlags, int defaultFlags) {
    this.modifier = modifier;
    this.color = color;
    this.fontSize = fontSize;
    this.text = text;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    // A captured 2 enters updateChangedFlags as 3, while a captured 3 stays 3.
    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
    ListUtils.renderText(this.modifier, this.color, this.fontSize, this.text, composer, changed, this.defaultFlags);
    return Unit.INSTANCE;
  }
}
