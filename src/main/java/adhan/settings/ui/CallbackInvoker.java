/*
 * Adapts a button composable to the Function2 shape Compose uses for content lambdas: it takes the
 * composer and an Integer argument and returns Unit. The flag, click action and modifier are
 * captured once in the constructor, and kind picks which of two button composables gets them,
 * along with string resource 385.
 */
package adhan.settings.ui;

import components.ButtonComposables;

import io.sentry.config.ConfigComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class CallbackInvoker implements Function2 {
  public final int kind;
  public final boolean flag;
  public final Function0 action;
  public final Modifier target;

  public CallbackInvoker(
      boolean flag, Function0 action, Modifier target, int unused, int kind) {
    this.kind = kind;
    this.flag = flag;
    this.action = action;
    this.target = target;
  }

  @Override
  public final Object invoke(Object composer, Object details) {
    int kind = this.kind;
    Composer currentComposer = (Composer) composer;
    ((Integer) details).getClass();
    // Kind 0 calls ConfigComposables.flagButton; every other value, negatives included, calls
    // ButtonComposables.flagToggle with the same arguments in the same order.
    switch (kind) {
      case 0:
        ConfigComposables.flagButton(ComposeUtils.stringResource(385), currentComposer, target, action, flag);
        break;
      default:
        ButtonComposables.flagToggle(ComposeUtils.stringResource(385), currentComposer, target, action, flag);
        break;
    }
    return Unit.INSTANCE;
  }
}
