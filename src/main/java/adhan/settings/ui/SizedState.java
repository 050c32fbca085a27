/*
 * Immutable UiState holding a single float size, set when it is constructed.
 */
package adhan.settings.ui;

public final class SizedState extends UiState {
    public final float size;

    public SizedState(float size) {
        this.size = size;
    }
}
