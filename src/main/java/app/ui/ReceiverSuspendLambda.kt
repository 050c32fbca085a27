/*
 * Two-argument suspend lambda built on CoroutineLambda that pushes a Boolean into one of several
 * targets, chosen by kind. invoke makes a fresh instance through create and runs its invokeSuspend
 * once with Unit. Kind 0 updates a ListenerHolder's active flag, and kind 1 enables or disables
 * RescheduleReceiver through ComponentToggler. Kinds 2 and 3 write the value into a ClipboardLocal
 * or a MutableState, and any other kind writes it into the view model's UI state. Kinds 0 and 3
 * fix the value at construction; the others take it from the first argument, which must be a
 * Boolean.
 */
package app.ui

import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import app.components.ComponentToggler
import app.compose.ClipboardLocal
import androidx.compose.runtime.MutableState
import app.coroutines.CoroutineLambda
import app.di.AppUiState
import app.di.AppViewModel
import ir.obronix.android.MainActivity
import kotlin.coroutines.Continuation

class ReceiverSuspendLambda(
    val kind: Int,
    val target: Any,
    completion: Continuation<Any?>?
) :
    CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {
    var value: Boolean = false

    constructor(holder: ListenerHolder, value: Boolean, completion: Continuation<Any?>?) : this(0, holder, completion) {
        this.value = value
    }

    constructor(value: Boolean, state: MutableState, completion: Continuation<Any?>?) : this(3, state, completion) {
        this.value = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every invokeSuspend branch finishes without suspending and yields Unit, so invoke
        // returns Unit directly.
        val lambda = create(p1, p2 as Continuation<Any?>?) as ReceiverSuspendLambda
        lambda.invokeSuspend(Unit)
        return Unit
    }

    /**
     * The new instance keeps this kind and target, takes p2 as its completion, and either carries
     * over the stored value or reads it from p1. Every kind outside 0 to 3 is recreated as kind 4.
     */
    override fun create(p1: Any?, p2: Continuation<Any?>?): Continuation<Any?> {
        return when (this.kind) {
            0 -> ReceiverSuspendLambda(this.target as ListenerHolder, this.value, p2)
            1 -> {
                val lambda = ReceiverSuspendLambda(1, this.target, p2)
                lambda.value = p1 as Boolean
                lambda
            }

            2 -> {
                val lambda = ReceiverSuspendLambda(2, this.target, p2)
                lambda.value = p1 as Boolean
                lambda
            }

            3 -> ReceiverSuspendLambda(this.value, this.target as MutableState, p2)
            else -> {
                val lambda = ReceiverSuspendLambda(4, this.target, p2)
                lambda.value = p1 as Boolean
                lambda
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? = when (this.kind) {
        0 -> {
            val holder = this.target as ListenerHolder
            val enabled = this.value
            // The resource's a() is called only when an open, active holder is switched off. For
            // example, active=true, closed=false and value=false calls it, while value=true only
            // sets active. onStop then runs in every case.
            if (!enabled && !holder.closed && holder.active) {
                val resource = holder.resource
                if (resource != null) {
                    resource.a()
                }
            }
            holder.active = enabled
            val onStop = holder.onStop
            if (onStop != null) onStop.invoke()
            Unit
        }

        1 -> {
            ComponentToggler.setEnabled(
                this.target as Context,
                RescheduleReceiver::class.java,
                this.value
            )
            Unit
        }

        2 -> {
            val enabled = this.value
            val state = this.target as ClipboardLocal
            val i = MainActivity.NO_VALUE
            state.value = enabled
            Unit
        }

        3 -> {
            val state = this.target as MutableState
            val enabled = this.value
            val i = MainActivity.NO_VALUE
            state.value = enabled
            Unit
        }

        else -> {
            val enabled = this.value
            val uiState = (this.target as AppViewModel).uiState
            // The compare-and-set loop rereads and retries until no other writer changed the state
            // between the read and the write, so concurrent updates are not lost.
            do {
                val current = uiState.value
                // Copies the state, replacing only its last field
                val updated = AppUiState.copy(current as AppUiState, false, null, null, null, false, enabled, 63)
            } while (!uiState.compareAndSet(current, updated))
            Unit
        }
    }

}
