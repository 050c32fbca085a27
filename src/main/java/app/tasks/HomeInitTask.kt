@file:Suppress("FunctionName")

package app.tasks

import app.adhan2.HomeViewModel
import app.book.SuspendAction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** HomeViewModel's start task: SuspendAction's kind 1 (the calendar tooltip after its experiment flag is read). */
@Suppress("UNCHECKED_CAST")
fun HomeInitTask(viewModel: HomeViewModel, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    SuspendAction(1, viewModel, continuation as Continuation<Any?>?) as suspend CoroutineScope.() -> Unit
