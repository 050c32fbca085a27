package app.reflect;

/**
 * Joins ProviderLambda and DrawerAction into one type without adding members.
 */
public interface ShareAction extends ProviderLambda, DrawerAction {
}
