/*
 * Answers one question about an item index, chosen by mode and evaluated on each call. Mode 0
 * checks whether the visible item with that index in an AnimState's layout sits near the viewport
 * middle and returns a Boolean. Any other mode returns the item at that index from a
 * RenderingState's window, read as a QueryCursor.
 */
package app.designsystem.component;

import app.data.query.QueryCursor;

import kotlin.jvm.functions.Function0;

import app.list.AnimState;
import app.list.VisibleItem;

import app.rendering.RenderingState;

import java.util.Iterator;

public final class ItemIndexLookup implements Function0 {
  public final int mode;
  /**
   * An AnimState for mode 0 and a RenderingState otherwise; invoke casts it with no check.
   */
  public final Object target;
  public final int index;

  public ItemIndexLookup(Object target, int index, int mode) {
    this.mode = mode;
    this.target = target;
    this.index = index;
  }

  @Override
  public final Object invoke() {
    boolean z = true;
    int index = this.index;
    Object obj = this.target;
    switch (this.mode) {
      case 0:
        AnimState animState = (AnimState) obj;
        // Linear search for the first visible item whose index matches; an index that is not
        // visible leaves found null and gives false.
        Iterator iterator = ((Iterable) animState.layoutInfo().visibleItems).iterator();
        Object found;
        while (true) {
          if (!iterator.hasNext()) {
            found = null;
            break;
          }
          found = iterator.next();
          if (((VisibleItem) found).index == index) {
            break;
          }
        }
        VisibleItem visibleItem = (VisibleItem) found;
        // The item counts as centered when its middle is within half its size of the viewport middle.
        if (visibleItem != null) {
          int size = visibleItem.size;
          // Worked case: size 100, viewport 1000 and item offset 450 give 50 - 500 + 450 = 0,
          // inside -50..50, so true; offset 300 gives -150, below -50, so false.
          int offset = (size / 2) - (animState.layoutInfo().viewportSize / 2) + visibleItem.offset;
          if (offset < (-(size / 2)) || (size / 2) < offset) {
            z = false;
          }
        } else {
          z = false;
        }
        return Boolean.valueOf(z);
      default:
        // Here index points straight into the cursor's items list, so an out-of-range index fails
        // inside items.get.
        return ((QueryCursor) ((RenderingState) obj).window).items.get(index);
    }
  }
}
