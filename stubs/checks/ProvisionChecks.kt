// Adapter: `checks.ProvisionChecks` stands for Dagger's dagger.internal.Preconditions, whose
// checkNotNullFromProvides guards each value that a graph's provide method hands on.
package checks

import dagger.internal.Preconditions

object ProvisionChecks {
    @JvmStatic
    fun <T : Any> requireProvided(reference: T): T = Preconditions.checkNotNullFromProvides(reference)
}
