/*
 * Subtype of javax.inject.Provider implemented by the wrappers and factories here.
 */
package provider;

public interface ProviderFactory extends javax.inject.Provider {
}
