/*
 * Replays one of three ViewUtils picker composables, PickerList, PickerRow or PickerHeader, chosen
 * by mode. Both constructors fill the same generic fields source, detail and callback with
 * different types. invoke casts those fields back according to mode, so the mode and the stored
 * types must agree. Every branch sets the lowest bit of the captured changed mask and passes it
 * through RecomposeScopeImplKt.updateChangedFlags before the call.
 */
package app.designsystem.component;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.lang.Function;
import kotlin.Unit;

import app.list.AnimState;

import app.motion.MotionSpec;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.view.ViewUtils;

import java.util.List;

public final class ComposableDispatcher implements Function2 {
  // 0 renders a picker list, 1 a picker row, anything else a picker header.
  public final int mode;
  public final Modifier modifier;
  /**
   * Holds the item List for modes 0 and 1, or the AnimState for the header mode.
   */
  public final Object source;
  /**
   * Holds the title String for modes 0 and 1, or the MotionSpec for the header mode.
   */
  public final Object detail;
  public final float startPadding;
  public final float bottomPadding;
  public final float spacing;
  public final int selectedIndex;
  /**
   * A Function1 click handler for modes 0 and 1, or a ComposableLambda for the header mode; invoke
   * casts it to the matching type.
   */
  public final Function callback;
  public final int changedFlags;

  /**
   * The caller picks the mode here and should pass 0 or 1. Any other value sends the List into the
   * header branch, whose cast to AnimState throws ClassCastException.
   */
  public ComposableDispatcher(Modifier modifier, List items, String title, int selectedIndex, float startPadding, float bottomPadding, float spacing, Function1 onItemClick, int changedFlags, int mode) {
    this.mode = mode;
    this.modifier = modifier;
    this.source = items;
    this.detail = title;
    this.selectedIndex = selectedIndex;
    this.startPadding = startPadding;
    this.bottomPadding = bottomPadding;
    this.spacing = spacing;
    this.callback = onItemClick;
    this.changedFlags = changedFlags;
  }

  /**
   * Always builds a header dispatcher, so mode is fixed at 2 and the motion types are stored.
   */
  public ComposableDispatcher(Modifier modifier, AnimState state, MotionSpec spec, float startPadding, float bottomPadding, float spacing, int selectedIndex, ComposableLambda content, int changedFlags) {
    this.mode = 2;
    this.modifier = modifier;
    this.source = state;
    this.detail = spec;
    this.startPadding = startPadding;
    this.bottomPadding = bottomPadding;
    this.spacing = spacing;
    this.selectedIndex = selectedIndex;
    this.callback = content;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int mode = this.mode;
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    switch (mode) {
      case 0:
        Object obj3 = this.source;
        Object detail = this.detail;
        ViewUtils.PickerList(this.modifier, (List) obj3, (String) detail, this.selectedIndex, this.startPadding, this.bottomPadding, this.spacing, (Function1) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        break;
      case 1:
        Object obj4 = this.source;
        Object detail2 = this.detail;
        ViewUtils.PickerRow(this.modifier, (List) obj4, (String) detail2, this.selectedIndex, this.startPadding, this.bottomPadding, this.spacing, (Function1) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        break;
      default:
        Object obj5 = this.source;
        Object obj6 = this.detail;
        // The header takes selectedIndex after the three spacing values, whereas list and row take
        // it before them.
        ViewUtils.PickerHeader(this.modifier, (AnimState) obj5, (MotionSpec) obj6, this.startPadding, this.bottomPadding, this.spacing, this.selectedIndex, (ComposableLambda) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        break;
    }
    return Unit.INSTANCE;
  }
}
