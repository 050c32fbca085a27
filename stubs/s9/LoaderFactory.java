// Adapter: `s9.LoaderFactory` is coil's ImageLoaderFactory under the shrinker's short package (the
// Application that builds the app's image loader implements it).
package s9;

public interface LoaderFactory extends coil.ImageLoaderFactory {
}
