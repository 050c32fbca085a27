package app.book.audio

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Adapts toggleFullScreen to a one-argument Boolean callback by binding all of its state holders
 * and the scope. toggleFullScreen is BookContentScreenKt's switchSheetState (the same four states,
 * scope, two job holders and flag), which takes its states untyped.
 */
class ToggleFullScreenLambda(
    val isBookFullScreen: MutableState<Any?>,
    val showControls: MutableState<Any?>,
    val currentPageIndex: MutableState<Any?>,
    val fontSize: MutableState<Any?>,
    val scope: CoroutineScope,
    val isMenuVisible: MutableState<Any?>,
    val isFullScreen: MutableState<Any?>
) : Function1<Boolean, Unit> {
    override fun invoke(keepVisible: Boolean) {
        val state = this.isBookFullScreen
        // keepVisible goes last. The states are passed in the order that toggleFullScreen
        // declares, not the order of this class's constructor.
        switchSheetState(
            state,
            this.showControls,
            this.currentPageIndex,
            this.fontSize,
            this.scope,
            this.isMenuVisible,
            this.isFullScreen,
            keepVisible
        )
    }
}
