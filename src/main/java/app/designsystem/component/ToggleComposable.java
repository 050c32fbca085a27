/*
 * Replays a StringUtils.drawAnimatedArrow call with the captured expanded flag and tint. No
 * changed mask is captured: the same constant is normalized through
 * ComposeUtils.normalizeChangedFlags on every call.
 */
package app.designsystem.component;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

import app.util.StringUtils;

public final class ToggleComposable implements Function2 {
  public final boolean expanded;
  public final long tint;

  /**
   * The constructor takes tint before expanded, the reverse of their order in the call made by
   * invoke.
   */
  public ToggleComposable(int i, long tint, boolean expanded) {
    this.expanded = expanded;
    this.tint = tint;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    int changed = ComposeUtils.normalizeChangedFlags(433);
    long tint = this.tint;
    StringUtils.drawAnimatedArrow(this.expanded, tint, composer, changed);
    return Unit.INSTANCE;
  }
}
