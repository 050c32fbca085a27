/*
 * Serves as a two-argument callback whose job depends on caseIndex. Cases 0 and 1 act as lifecycle
 * observers, and any other index shares a book chapter as plain text. The shared stateHolder
 * carries a different kind of value in each role.
 */
package app.adhan2

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.platform.BaseDecoder
import app.search.ui2.NewBookSearchUiState

class ShareChapterHandler(
    private val context: Context,
    private val stateHolder: androidx.compose.runtime.MutableState<Any?>,
    private val caseIndex: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                p1 as LifecycleOwner
                p2 as Lifecycle.Event
                // Only ON_RESUME refreshes the state, so BaseDecoder.isNotificationChannelEnabled
                // is read again each time the owner resumes; other events leave the value as is.
                if (p2 == Lifecycle.Event.ON_RESUME) {
                    val perm = BaseDecoder.isNotificationChannelEnabled(context, null)
                    stateHolder.value = perm
                }
                return kotlin.Unit
            }

            1 -> {
                p1 as LifecycleOwner
                p2 as Lifecycle.Event
                if (p2 == Lifecycle.Event.ON_RESUME) {
                    val perm = BaseDecoder.isNotificationChannelEnabled(context, null)
                    stateHolder.value = perm
                }
                return kotlin.Unit
            }

            else -> {
                val name = p1 as String
                val chapterId = p2 as Int
                val url = "${"https://app.example/app/books/-/chapters/"}$chapterId"
                // Here stateHolder must hold a NewBookSearchUiState or null; null, or a null book
                // name, leaves an empty name in the shared text.
                val bookUiState = stateHolder.value as NewBookSearchUiState?
                val bookName = bookUiState?.bookName ?: ""
                val text = "مشاهده $name $bookName در برنامه نمونه\n$url"
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, text)
                }
                context.startActivity(intent)
                return kotlin.Unit
            }
        }
    }
}
