// Adapter: `sf.ComponentProvider` is Hilt's GeneratedComponentManager under the shrinker's short
// package (what the Application and the Hilt-injected services implement to hand out their component).
package sf;

public interface ComponentProvider extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
