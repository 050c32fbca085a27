package app.adhan4;

/**
 * Base for wizard screen states; NoneValue is one shown subtype (nothing read yet),
 * AdhanSuccessState the choices as the wizard's steps show them.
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
}
