/*
 * Shared state made by the no-argument constructor: no message, loading true, coordinates 0.0 and
 * 0.0.
 */
package app.adhan4;

public final class NoneValue extends WizardUiState {
    public static final NoneValue Instance = new NoneValue();
}
