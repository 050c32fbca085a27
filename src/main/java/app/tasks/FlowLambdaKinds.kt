/*
 * Maps each VersionPreferences value to one UpdateStatus and passes it to the collector held in
 * first. A newer stored version gives a forced or an ordinary update, and the ordinary one is held
 * back while the last dismissal is recent. Otherwise the result is an unseen changelog or nothing.
 * Kind 2 never reads second.
 */
package app.tasks

import app.content.UpdateStatus
import ir.obronix.android.core.datastore.model.DataStoreVersion
import ir.obronix.android.core.datastore.model.VersionPreferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * The part of FlowLambda.kt that is built: its kind 2, the update prompt's status from the version
 * store, which AppViewModel collects. FlowLambda.kt, out of the build, holds the whole class: its
 * other kinds are collectors that the shrinker merged into it (a ripple's interactions, the
 * measurement service's events, flow operators); when it comes in, this file goes.
 */
class FlowLambda(val kind: Int, val first: Any?, val second: Any?) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Only kind 2 has a body; any other kind throws IllegalStateException on its first value.
        when (kind) {
            2 -> {
                val flowCollector: FlowCollector<Any?> = first as FlowCollector<Any?>;
                val preferences = value as VersionPreferences
                // The awaiting version may be null.
                val version: DataStoreVersion? =
                    gk.n_2.g0(preferences.awaitingUpdates) as DataStoreVersion?
                val status: UpdateStatus;
                // Only a stored version code above 3010500 counts as newer; a missing version
                // counts as 0 and falls through to the changelog check.
                if ((version?.code ?: 0L) > 3010500L) {
                    if (preferences.hasForceUpdate) {
                        status = UpdateStatus.HAS_FORCE_UPDATE
                    } else {
                        // A normal update is offered again only after 172800000 ms, that is 48
                        // hours, since the last prompt; a forced update ignores this wait.
                        status = if (System.currentTimeMillis() - preferences.ignoredUpdateTimeInMillis > 172800000L) {
                            UpdateStatus.HAS_UPDATE
                        } else {
                            UpdateStatus.NO_UPDATE_AVAILABLE
                        };
                    };
                } else {
                    // When no newer version is stored, the changelog is offered until it is marked
                    // shown.
                    status = if (!preferences.isChangelogShown) {
                        UpdateStatus.HAS_CHANGELOG
                    } else {
                        UpdateStatus.NO_UPDATE_AVAILABLE
                    };
                }
                // Exactly one status goes out for each preferences value, so repeated values give
                // repeated statuses.
                flowCollector.emit(status)
            }
            else -> error("FlowLambda kind $kind stands in FlowLambda.kt, out of the build")
        }
    }
}
