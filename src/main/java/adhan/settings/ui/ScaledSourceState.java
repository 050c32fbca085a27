/*
 * Immutable UiState that pairs an AdhanType source with a float scale, both fixed when it is
 * constructed.
 */
package adhan.settings.ui;

import app.content.AdhanType;

public final class ScaledSourceState extends UiState {
    public final AdhanType source;
    public final float scale;

    public ScaledSourceState(AdhanType source,float scale) {
        this.source = source;
        this.scale = scale;
    }
}
