package app.adhan4;

import app.content.AdhanType;
import java.util.Set;

/**
 * Base for wizard screen states; NoneValue is one shown subtype (nothing read yet), Success the
 * stored choices as the wizard's steps show them.
 */
public abstract class WizardUiState {
    /** The string of the location step's last message, or null before any. */
    public final Integer message;
    /** True while nothing is read yet, or while the place is being found. */
    public final boolean isLoading;
    public final double latitude;
    public final double longitude;

    public WizardUiState() {
        this(null, true, 0.0, 0.0);
    }

    public WizardUiState(Integer message, boolean isLoading, double latitude, double longitude) {
        this.message = message;
        this.isLoading = isLoading;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** The wizard's choices as stored: the place, the adhans that are on and their volume. */
    public static final class Success extends WizardUiState {
        public final boolean autoFindLocation;
        public final Set<AdhanType> enabledAdhans;
        public final float volume;

        public Success(Integer message, boolean isLoading, double latitude, double longitude, boolean autoFindLocation, Set<AdhanType> enabledAdhans, float volume) {
            super(message, isLoading, latitude, longitude);
            this.autoFindLocation = autoFindLocation;
            this.enabledAdhans = enabledAdhans;
            this.volume = volume;
        }
    }
}
