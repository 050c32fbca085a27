/*
 * Draws an item picker when the composer says the group must run. It pads the captured modifier at
 * start and bottom, spaces items by the captured spacing and centers them. It then hands the
 * AnimState, MotionSpec and a remembered item lambda to FutureUtils.PickerContent. Compose tracing
 * brackets the body while a trace is in progress. When the group can be skipped, the composer
 * jumps to the group end and none of the body runs.
 */
package app.designsystem.component;

import androidx.compose.runtime.internal.ComposableLambda;

import app.dispatch.DispatchFunction;

import app.download.status.FutureUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.layout.Arrangement;
import app.layout.Arrangements;

import app.list.AnimState;

import app.motion.MotionSpec;

import app.runtime.ComposeEmpty;
import app.runtime.ComposeTracing;
import androidx.compose.runtime.Composer;

import app.ui.Alignment;
import app.ui.Alignments;
import androidx.compose.ui.Modifier;

public final class PickerComposable implements Function2 {
  public final Modifier modifier;
  public final float startPadding;
  public final float bottomPadding;
  public final float spacing;
  public final AnimState state;
  public final MotionSpec spec;
  public final int selectedIndex;
  public final ComposableLambda content;

  public PickerComposable(Modifier modifier, float startPadding, float bottomPadding, float spacing, AnimState state, MotionSpec spec, int selectedIndex, ComposableLambda content) {
    this.modifier = modifier;
    this.startPadding = startPadding;
    this.bottomPadding = bottomPadding;
    this.spacing = spacing;
    this.state = state;
    this.spec = spec;
    this.selectedIndex = selectedIndex;
    this.content = content;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    int intValue = (Integer) obj2;
    // The second argument is the changed mask; its lowest bit, and whether its two low bits equal
    // 2, decide together with the composer whether the body runs.
    if (f1.ComposerShortNames.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
      if (ComposeTracing.isTraceInProgress()) {
        ComposeTracing.traceEventStart("com.example.android.core.designsystem.component.ItemPicker.<anonymous> (ExampleItemPicker.kt:248)");
      }
      // Only start and bottom take captured values; the two middle arguments are zero.
      Modifier padding = androidx.compose.foundation.layout.b_2.n(this.modifier, this.startPadding, 0.0f, 0.0f, this.bottomPadding, 6);
      Alignment alignment = Alignments.CENTER;
      Arrangement arrangement = Arrangements.spacedBy(this.spacing);
      int selectedIndex = this.selectedIndex;
      // The remembered DispatchFunction is rebuilt only when selectedIndex or content changed, or
      // when nothing has been remembered yet (ComposeEmpty.EMPTY). Otherwise the stored instance
      // is reused.
      boolean changed = composer.changed(selectedIndex);
      ComposableLambda content = this.content;
      boolean anyChanged = changed | composer.changed(content);
      Object it = composer.rememberedValue();
      if (anyChanged || it == ComposeEmpty.EMPTY) {
        it = new DispatchFunction(selectedIndex, content, 4);
        composer.updateRememberedValue(it);
      }
      FutureUtils.PickerContent(padding, this.state, null, arrangement, alignment, this.spec, true, null, (Function1) it, composer, 196608, 268);
      if (ComposeTracing.isTraceInProgress()) {
        ComposeTracing.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
