// Adapter: `component.GeneratedMarker` is Hilt's generated-component marker
// (dagger.hilt.internal.GeneratedComponent) under the name the graph's components implement it by.
package component;

public interface GeneratedMarker extends dagger.hilt.internal.GeneratedComponent {
}
