package app.adhan4;

import app.content.AdhanType;
import java.util.Set;

/**
 * Base for wizard screen states; NoneValue is one shown subtype (nothing read yet), Success the
 * stored choices as the wizard's steps show them.
 */
public abstract class WizardUiState {

    /** The wizard's choices as stored: the place, the adhans that are on and their volume. */
    public static final class Success extends WizardUiState {
        /** The string of the location step's last message, or null before any. */
        public final Integer message;
        public final boolean isLoading;
        public final double latitude;
        public final double longitude;
        public final boolean autoFindLocation;
        public final Set<AdhanType> enabledAdhans;
        public final float volume;

        public Success(Integer message, boolean isLoading, double latitude, double longitude, boolean autoFindLocation, Set<AdhanType> enabledAdhans, float volume) {
            this.message = message;
            this.isLoading = isLoading;
            this.latitude = latitude;
            this.longitude = longitude;
            this.autoFindLocation = autoFindLocation;
            this.enabledAdhans = enabledAdhans;
            this.volume = volume;
        }
    }
}
