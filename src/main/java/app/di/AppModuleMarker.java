package app.di;

/**
 * Marker interface implemented by the application component.
 */
public interface AppModuleMarker {

}
