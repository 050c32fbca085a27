/*
 * Adapts many unrelated sinks to the single FlowCollector interface. The kind field picks a branch
 * in emit, and target is cast to the sink that branch expects. A kind paired with the wrong target
 * therefore fails with ClassCastException on the first emit. Some branches ignore or drop the
 * value, and kind 7 ends collection after one element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.book

import android.os.Build
import android.view.View
import android.webkit.WebView
import c8.PagingItems
import j2.PositionController
import app.reader.ListModel
import app.reader.UiState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.update
import web.LoadUrl
import web.WebEvent
import app.holder.HandwritingHelper
import app.result.ItemList

class DispatchingFunction(
    @JvmField
    val kind: Int,
    @JvmField
    val target: Any?,
) : FlowCollector<Any?> {

    /**
     * Builds a kind 1 collector, whose emit suspends in send until the channel accepts the value.
     */
    constructor(channel: SendChannel<Any?>) : this(1, channel)

    suspend fun sendHint(hint: ViewportHint) {
        try {
            (target as SimpleProducerScope).channel.send(hint)
        } catch (ignored: ClosedSendChannelException) {
            // The receiving side is gone; the hint is dropped.
        }
    }

    /**
     * The value goes to the owner's shared flow before the controller records it, so an exception
     * from emit skips the record.
     */
    suspend fun forward(value: IndexedValue<*>) {
        val owner = target as CachedEventFlow
        (owner.sharedSource as MutableSharedFlow<Any?>).emit(value)
        (owner.controller as PageController).record(value)
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> forward(value as IndexedValue<*>)
            1 -> (target as SendChannel<Any?>).send(value)
            2 -> sendHint(value as ViewportHint)
            // trySend never suspends and its result is ignored, so a value the channel cannot take
            // right now is lost.
            3 -> {
                (target as Channel<Unit>).trySend(value as Unit)
            }
            4 -> {
                (target as PagingItems).loadStates.value = value as LoadStates
            }
            // The emitted value is ignored, and every emission moves the controller to position 0.
            5 -> {
                (target as PositionController).moveTo(0)
            }
            6 -> {
                val list = value as List<*>
                (target as ListModel).uiState.update { current ->
                    UiState(ItemList(list), current.index, current.label)
                }
            }
            7 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                throw AbortFlowException(this)
            }
            8 -> {
                val event = value as WebEvent
                if (event is LoadUrl) {
                    val webView = target as WebView
                    webView.loadUrl(event.url, event.headers)
                }
            }
            else -> {
                val helper = target as HandwritingHelper
                // Below API level 34 this branch does nothing; every kind above 8 lands here.
                if (Build.VERSION.SDK_INT >= 34) {
                    helper.inputMethodManager().startStylusHandwriting(helper.view as View)
                }
            }
        }
    }
}
