/*
 * Replays a CommonUtils.ErrorTextButton call with four captured strings, confirm and dismiss
 * handlers and an enabled flag. Each call sets the lowest bit of the captured changed mask and
 * normalizes it through ComposeUtils.normalizeChangedFlags. The default mask is passed unchanged
 * as the last argument.
 */
package app.designsystem.component;

import app.adhan.util.CommonUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class TitledComposable implements Function2 {
  public final String title;
  public final String subtitle;
  public final String label;
  public final String hint;
  public final Function0 onConfirm;
  public final Function0 onDismiss;
  public final boolean enabled;
  public final int changedFlags;
  public final int defaultFlags;

  public TitledComposable(String title, String subtitle, String label, String hint, Function0 onConfirm, Function0 onDismiss, boolean enabled, int changedFlags, int defaultFlags) {
    this.title = title;
    this.subtitle = subtitle;
    this.label = label;
    this.hint = hint;
    this.onConfirm = onConfirm;
    this.onDismiss = onDismiss;
    this.enabled = enabled;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    Function0 onDismiss = this.onDismiss;
    int changedFlags = this.changedFlags;
    int defaultFlags = this.defaultFlags;
    // The strings go in title, subtitle, label, hint order, then onConfirm before onDismiss.
    // Swapping the handlers here would pass each one into the other's slot with no compile error,
    // since both are Function0.
    CommonUtils.ErrorTextButton(this.title, this.subtitle, this.label, this.hint, this.onConfirm, onDismiss, this.enabled, composer, ComposeUtils.normalizeChangedFlags(changedFlags | 1), defaultFlags);
    return Unit.INSTANCE;
  }
}
