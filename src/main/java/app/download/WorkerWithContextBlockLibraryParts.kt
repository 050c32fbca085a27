/*
 * Keeps a painter's state matched to its request. A coroutine in the given scope reads the request
 * as snapshot state, runs the image loader on each new value and passes each result to
 * updateState. snapshotFlow emits the first request, then only values that differ from the last
 * one.
 */
package app.download

import androidx.compose.runtime.snapshotFlow
import coil.compose.AsyncImagePainter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
fun AsyncImagePainter.startWatchingExternalImageManager(scope: CoroutineScope) {
    // The returned job is not kept, so the watch ends only when scope is cancelled; each call
    // launches one more collector.
    scope.launch {
        // mapLatest cancels an unfinished load when request changes, so only the newest request
        // updates the state.
        snapshotFlow { request }
            .mapLatest { imageLoader.execute(it) }
            .collect { updateState(it) }
    }
}
