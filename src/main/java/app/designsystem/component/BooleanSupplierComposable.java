/*
 * Returns ComposeUtils.mutableStateOf for the stored boolean on every call, so the value it starts
 * from is fixed at construction.
 */
package app.designsystem.component;

import kotlin.jvm.functions.Function0;

import app.runtime.ComposeUtils;

public final class BooleanSupplierComposable implements Function0 {
  public final boolean initialValue;

  public BooleanSupplierComposable(boolean initialValue) {
    this.initialValue = initialValue;
  }

  @Override
  public final Object invoke() {
    return ComposeUtils.mutableStateOf(this.initialValue);
  }
}
