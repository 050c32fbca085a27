/*
 * Replays a k3_2.f call with the captured modifier, tint and composable content. The changed mask
 * is a fixed constant normalized through RecomposeScopeImplKt.updateChangedFlags on every call,
 * while the default mask comes from construction.
 */
package app.designsystem.component;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.k3_2;

public final class IconComposable implements Function2 {
  public final Modifier modifier;
  public final long tint;
  public final ComposableLambda content;
  public final int defaultFlags;

  public IconComposable(Modifier modifier, long tint, ComposableLambda content, int i, int defaultFlags) {
    this.modifier = modifier;
    this.tint = tint;
    this.content = content;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    // No changed mask is captured, so every invocation uses this same constant.
    int changed = RecomposeScopeImplKt.updateChangedFlags(385);
    k3_2.f(this.modifier, this.tint, this.content, composer, changed, this.defaultFlags);
    return Unit.INSTANCE;
  }
}
