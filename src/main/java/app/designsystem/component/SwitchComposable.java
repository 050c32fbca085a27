/*
 * Replays an AudioHolder.Expandable call with the captured expanded flag, color, header lambda and
 * content lambda. No changed mask is captured; a fixed constant is normalized through
 * ComposeUtils.normalizeChangedFlags on every call.
 */
package app.designsystem.component;

import app.compat.AudioHolder;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class SwitchComposable implements Function2 {
  public final boolean expanded;
  public final long color;
  /**
   * Passed to Expandable ahead of content, matching its parameter order.
   */
  public final ComposableLambda header;
  public final ComposableLambda content;

  public SwitchComposable(boolean expanded, long color, ComposableLambda header, ComposableLambda content, int i) {
    this.expanded = expanded;
    this.color = color;
    this.header = header;
    this.content = content;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    int changed = ComposeUtils.normalizeChangedFlags(3463);
    AudioHolder.Expandable(this.expanded, this.color, this.header, this.content, composer, changed);
    return Unit.INSTANCE;
  }
}
