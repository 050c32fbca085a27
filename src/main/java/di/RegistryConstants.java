/*
 * Exposes the RegistryCompanion singleton as the interface constant Companion.
 */
package di;

public interface RegistryConstants {
    RegistryCompanion Companion = RegistryCompanion.INSTANCE;
}
