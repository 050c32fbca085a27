/*
 * Holds the arguments of one TopAppBarKt.ObronixTopAppBar call and repeats that call whenever it
 * is invoked with a Composer. The arguments are the title, style, modifier, icon, description,
 * elevation, navigation click handler and actions. The captured changed mask is adjusted before
 * each call, while the default mask passes through untouched.
 */
package app.designsystem.component;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;

import app.runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;


public final class ButtonComposable implements Function2 {
  public final String title;
  public final int titleStyle;
  public final Modifier modifier;
  public final Painter icon;
  public final String contentDescription;
  public final float elevation;
  public final Function0 onNavigationClick;
  public final Function3 actions;
  public final int changedFlags;
  public final int defaultFlags;

  public ButtonComposable(String title, int titleStyle, Modifier modifier, Painter icon, String contentDescription, float elevation, Function0 onNavigationClick, Function3 actions, int changedFlags, int defaultFlags) {
    this.title = title;
    this.titleStyle = titleStyle;
    this.modifier = modifier;
    this.icon = icon;
    this.contentDescription = contentDescription;
    this.elevation = elevation;
    this.onNavigationClick = onNavigationClick;
    this.actions = actions;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    // The mask given to normalizeChangedFlags always has its lowest bit set: a captured 4 becomes
    // 5, while a captured 5 stays 5.
    int changed = ComposeUtils.normalizeChangedFlags(this.changedFlags | 1);
    Painter painter = this.icon;
    String contentDescription = this.contentDescription;
    float elevation = this.elevation;
    Function3 actions = this.actions;
    // The Composer and both masks go last, after the eight captured values, in ObronixTopAppBar's
    // own parameter order.
    TopAppBarKt.ObronixTopAppBar(this.title, this.titleStyle, this.modifier, painter, contentDescription, elevation, this.onNavigationClick, actions, composer, changed, this.defaultFlags);
    return Unit.INSTANCE;
  }
}
