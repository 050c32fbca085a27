package app.book.audio

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Adapts toggleFullScreen to a one-argument Boolean callback by binding all of its state holders
 * and the scope.
 */
class ToggleFullScreenLambda(
    val isBookFullScreen: MutableState<Boolean>,
    val showControls: MutableState<Boolean>,
    val currentPageIndex: MutableState<Int>,
    val fontSize: MutableState<Int>,
    val scope: CoroutineScope,
    val isMenuVisible: MutableState<Boolean>,
    val isFullScreen: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(keepVisible: Boolean) {
        val state = this.isBookFullScreen
        // keepVisible goes last. The states are passed in the order that toggleFullScreen
        // declares, not the order of this class's constructor.
        toggleFullScreen(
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
