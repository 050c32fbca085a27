/*
 * Replays a JsonUtils.renderContent call with the captured values: a click handler, modifier,
 * enabled flag, reading settings, reciter repository, content and container colors, style and
 * content lambda. Each invocation recomputes the changed mask from the captured one, while the
 * default mask is forwarded exactly as captured.
 */
package app.designsystem.component;

import app.download.status.JsonUtils;

import app.functions.ComposeLambda3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.layout.ReadingSettings;

import app.repository.ReciterRepository;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.style.ContentStyle;

import androidx.compose.ui.Modifier;

public final class ContentComposable implements Function2 {
  public final Function0 onClick;
  public final Modifier modifier;
  public final boolean isEnabled;
  public final ReadingSettings readingSettings;
  public final ReciterRepository reciterRepository;
  /**
   * Both colors are carried as raw long values and handed to renderContent unchanged.
   */
  public final long contentColor;
  public final long containerColor;
  public final ContentStyle style;
  public final ComposeLambda3 content;
  public final int changedFlags;
  public final int defaultFlags;

  public ContentComposable(Function0 onClick, Modifier modifier, boolean isEnabled, ReadingSettings readingSettings, ReciterRepository reciterRepository, long contentColor, long containerColor, ContentStyle style, ComposeLambda3 content, int changedFlags, int defaultFlags) {
    this.onClick = onClick;
    this.modifier = modifier;
    this.isEnabled = isEnabled;
    this.readingSettings = readingSettings;
    this.reciterRepository = reciterRepository;
    this.contentColor = contentColor;
    this.containerColor = containerColor;
    this.style = style;
    this.content = content;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    // Bit 0 is ORed in before RecomposeScopeImplKt.updateChangedFlags, so a captured 0 enters as 1
    // and a captured 6 enters as 7.
    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
    // The Composer and the two masks trail the captured arguments, matching renderContent's
    // parameter order.
    JsonUtils.renderContent(this.onClick, this.modifier, this.isEnabled, this.readingSettings, this.reciterRepository, this.contentColor, this.containerColor, this.style, this.content, composer, changed, this.defaultFlags);
    return Unit.INSTANCE;
  }
}
