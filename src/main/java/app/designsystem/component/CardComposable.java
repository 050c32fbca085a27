/*
 * Replays a ViewUtils.CardContent call with the captured modifier, enabled flag, item list, title,
 * expanded flag, selected index, item width and height, spacing and click handler. No changed mask
 * is kept from construction: the same constant goes through
 * RecomposeScopeImplKt.updateChangedFlags on every call, and only the default mask comes from the
 * constructor.
 */
package app.designsystem.component;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.view.ViewUtils;

import java.util.List;

public final class CardComposable implements Function2 {
  public final Modifier modifier;
  public final boolean isEnabled;
  public final List items;
  public final String title;
  public final boolean expanded;
  public final int selectedIndex;
  public final float itemWidth;
  public final float itemHeight;
  public final float spacing;
  public final Function1 onItemClick;
  /**
   * Forwarded as the last argument of CardContent without any adjustment.
   */
  public final int defaultFlags;

  public CardComposable(Modifier modifier, boolean isEnabled, List items, String title, boolean expanded, int selectedIndex, float itemWidth, float itemHeight, float spacing, Function1 onItemClick, int i,
      int defaultFlags) {
    this.modifier = modifier;
    this.isEnabled = isEnabled;
    this.items = items;
    this.title = title;
    this.expanded = expanded;
    this.selectedIndex = selectedIndex;
    this.itemWidth = itemWidth;
    this.itemHeight = itemHeight;
    this.spacing = spacing;
    this.onItemClick = onItemClick;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    // This mask does not depend on any captured argument, so every call sends the same value.
    int changed = RecomposeScopeImplKt.updateChangedFlags(221185);
    ViewUtils.CardContent(this.modifier, this.isEnabled, this.items, this.title, this.expanded, this.selectedIndex, this.itemWidth, this.itemHeight, this.spacing, this.onItemClick, composer, changed, this.defaultFlags);
    return Unit.INSTANCE;
  }
}
