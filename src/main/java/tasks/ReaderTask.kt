package tasks

import app.book.audio.QuranChapterViewModel
import app.content.PrayerOffsetSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The book content screen's view-model jobs that its action handler (ReaderActionHandler)
 * launches, by [kind]: 11 the share sheet ([arg], Material's sheet state) hidden and its selection
 * cleared, 12 the chapter audio's queued or running download cancelled, 13 the auto scroll's speed
 * ([arg]) stored with the text settings, 14 the telralor's progress recorded after a verse ([arg])
 * moved the reading place.
 */
internal class ReaderTask(private val viewModel: QuranChapterViewModel, private val arg: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    constructor(viewModel: QuranChapterViewModel, arg: Any?, completion: Continuation<*>?, kind: Int) : this(viewModel, arg, kind)
    constructor(kind: Int, viewModel: QuranChapterViewModel, completion: Continuation<*>?) : this(viewModel, null, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            11 -> {
                (arg as y0.c3_2).hide()
                viewModel.clearSelectedContent()
            }
            12 -> viewModel.cancelDownload()
            13 -> viewModel.setAutoScrollSpeed(arg as PrayerOffsetSource)
            else -> viewModel.saveTelralorProgress()
        }
    }
}
