package app.adhan4;

/**
 * Base for wizard screen states; NoneValue is one shown subtype.
 */
public abstract class WizardUiState {
}
