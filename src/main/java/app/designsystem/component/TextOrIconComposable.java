/*
 * Shows the captured text with the captured modifier, through CommonUtils.ErrorText when mode is 0
 * and CommonUtils.WarningText for any other mode. Both branches pass the same fixed constant
 * through ComposeUtils.normalizeChangedFlags.
 */
package app.designsystem.component;

import app.adhan.util.CommonUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class TextOrIconComposable implements Function2 {
  // 0 shows an error text, anything else a warning text.
  public final int mode;
  public final String text;
  public final Modifier modifier;

  /**
   * Mode is fixed here and read on every invoke, so one instance always draws the same kind of
   * text.
   */
  public TextOrIconComposable(String text, Modifier modifier, int i, int mode) {
    this.mode = mode;
    this.text = text;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int mode = this.mode;
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    switch (mode) {
      case 0:
        String str = this.text;
        Modifier composeModifier = this.modifier;
        CommonUtils.ErrorText(str, composeModifier, composer, ComposeUtils.normalizeChangedFlags(49));
        break;
      default:
        String str2 = this.text;
        Modifier composeModifier2 = this.modifier;
        CommonUtils.WarningText(str2, composeModifier2, composer, ComposeUtils.normalizeChangedFlags(49));
        break;
    }
    return Unit.INSTANCE;
  }
}
