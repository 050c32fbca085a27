/*
 * Immutable UiState holding only the AdhanType source chosen at construction.
 */
package adhan.settings.ui;

import app.content.AdhanType;

public final class SourceState extends UiState {
    public final AdhanType source;

    public SourceState(AdhanType source) {
        this.source = source;
    }
}
