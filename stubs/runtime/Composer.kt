// Adapter: `runtime.Composer` is the half-restored name of Compose runtime's Composer.
package runtime

typealias Composer = androidx.compose.runtime.Composer
