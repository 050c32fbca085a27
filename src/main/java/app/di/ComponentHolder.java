package app.di;

/**
 * Interface of the activity's generated component.
 */
public interface ComponentHolder {
}
