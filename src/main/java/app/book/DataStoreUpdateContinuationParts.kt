/*
 * Runs one of two lambda bodies, chosen by caseId, against the captured input. Case 0 answers
 * whether the input is non-null, and case 1 logs a paging event at verbose level. Neither case
 * suspends, and any other caseId throws IllegalStateException through error.
 */
package app.book

import android.os.Build
import android.util.Log
import app.content.BookContentAndBookChapter
import app.content.BookTranslationAndBookChapter
import app.content.IndexedItem
import app.content.BookChapter
import app.content.QuranSurah
import app.search.ui2.QuranChapterUiState
import app.search.ui2.SearchBookChapter
import app.search.ui2.SearchContent
import app.search.ui2.SearchTranslation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * The kinds of DataStoreUpdateContinuation that copy libraries' lambdas (0: a null check on the
 * short name gk.v_2, which stands nowhere; 1: paging's internal log of a PagingEvent); its other
 * kinds are built there. [input] is the value the lambda was invoked with.
 */
class DataStoreUpdateContinuationParts(val caseId: Int, val input: Any?) {
    fun invokeSuspend(result: Result<Any?>): Any? {
        val f = input
        when (caseId) {
            0 -> {
                // Each case first passes the incoming result to rb.a_2.e0 before reading its
                // input.
                rb.a_2.e0(result)
                // Yields true only when the input is non-null.
                return (f as gk.v_2?) != null
            }
            1 -> {
                rb.a_2.e0(result)
                // Case 1 throws if input is null or is not a PagingEvent.
                val event = f as PagingEvent<*>
                // The Build.ID check keeps logging off where the platform build fields are absent,
                // and the tag check skips building the message unless verbose logging is enabled
                // for "Paging".
                if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE)) {
                    Log.v("Paging", "Sent " + event, null)
                }
                // Unit is the lambda's normal completion value, returned whether or not anything
                // was logged.
                return Unit
            }
            else -> error("DataStoreUpdateContinuation builds kind $caseId")
        }
    }
}
