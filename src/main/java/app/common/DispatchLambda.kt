/*
 * Invoking it casts the target to QuranChapterViewModel and dismisses that view model's
 * sound-setting popup; a target of any other type makes the cast throw.
 */
package app.common

import app.book.audio.QuranChapterViewModel

/**
 * A merged no-argument callback on a view model, by [kind]: 20 the book content screen's
 * onDismissRequestPopUp (BookContentComposable remembers it per view model), the sound-setting
 * popup dismissed (the state's shouldShowSoundSettingPopup cleared).
 */
class DispatchLambda(private val kind: Int, private val target: Any?) : () -> Unit {
    override fun invoke() {
        (target as QuranChapterViewModel).dismissSoundSettingPopup()
    }
}
