/*
 * Runs one of five near-identical suspend bodies, chosen by index. Each body loads a string
 * resource through appContext and passes it, with hostState's field a, to h5_2.b. Callers start it
 * through invoke, which builds a fresh copy with create and runs that copy's invokeSuspend with a
 * successful Unit result. The label field is the only state kept between calls. It records whether
 * the body is starting or resuming after h5_2.b returned COROUTINE_SUSPENDED, so a suspended
 * instance must be resumed, not restarted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")
package app.adhan2

import android.content.Context
import ir.obronix.android.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import y0.d4
import y0.a
import y0.h5_2

/**
 * A two-argument suspend lambda over a CoroutineScope. index picks the message resource,
 * appContext resolves it, and hostState supplies the field handed to h5_2.b; create copies all
 * three unchanged into every new instance.
 */
class ErrorSnackbarCoroutine(val index:Int,val appContext: Context,continuation:Continuation<*>?,val hostState: d4) :
    SuspendLambda(2, continuation as Continuation<Any?>?),
    kotlin.jvm.functions.Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * Resume point: 0 before the first run and 1 once h5_2.b has been called; any other value
     * makes invokeSuspend throw.
     */
    var label = 0

    /**
     * Runs a new instance rather than this one, so the original keeps label at 0 and can be
     * launched again. The Unit success result only has to get past getOrThrow in the label-0 step.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as ErrorSnackbarCoroutine)
            .invokeSuspend(Result.success(Unit))
    }


    /**
     * p1, the scope, is not used; p2 becomes the completion that receives the body's final result.
     */
    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> {
        val completion = p2 as Continuation<Any>
        // Every branch builds the same copy with the same index, context and host state, so the
        // message is chosen later, in invokeSuspend.
        when(index)
        {
            0->{

                return ErrorSnackbarCoroutine(index,  appContext, completion,hostState) as Continuation<Unit>
            }
            1->{
                return ErrorSnackbarCoroutine(index,  appContext, completion,hostState) as Continuation<Unit>
            }
            2->{

                return ErrorSnackbarCoroutine(index,  appContext, completion,hostState) as Continuation<Unit>
            }
            3->{

                return ErrorSnackbarCoroutine(index,  appContext, completion,hostState) as Continuation<Unit>
            }
            else->{
                return ErrorSnackbarCoroutine(index,  appContext, completion,hostState) as Continuation<Unit>
            }
        }

    }

    /**
     * First called with the Unit result from invoke. If h5_2.b suspended, it is called again with
     * label 1, and p1 then carries the outcome of h5_2.b.
     */
    override fun invokeSuspend(p1: Result<Any?>): Any? {
        // Index 0 uses error_connect_internet and index 1 uses error_choose_adhan; 2, 3 and every
        // other value use common_error_message. The label steps are the same in each branch.
        when(index)
        {
            0->{
                val RES_ID_MESSAGE: Int = R.string.error_connect_internet
                when (label) {
                    0 -> {
                        // Rethrows if the coroutine was entered with a failed result, before any
                        // string is read.
                        p1.getOrThrow()
                        var payResultSnackbarState100 = hostState
                        var s = appContext.getString(RES_ID_MESSAGE)
                        // Set before the call, so that a later resume enters the label-1 step
                        // instead of calling h5_2.b a second time.
                        label = 1
                        // The null and the final 6 are passed as given. If h5_2.b returns anything
                        // other than COROUTINE_SUSPENDED, control falls through to the Unit return
                        // without a second step.
                        if (h5_2.b(
                                payResultSnackbarState100.a,
                                s,
                                null,
                                this,
                                6) === COROUTINE_SUSPENDED) {
                            // Hands control back to the caller; the continuation passed as this
                            // re-enters invokeSuspend when h5_2.b resumes it.
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        // Rethrows any failure h5_2.b resumed with; otherwise the body finishes
                        // with Unit.
                        p1.getOrThrow()
                    }

                    else -> {
                        // Reached when label holds a value other than 0 or 1.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            1->{
                val RES_ID_MESSAGE: Int = R.string.error_choose_adhan
                when (label) {
                    0 -> {
                        p1.getOrThrow()
                        var payResultSnackbarState100 = hostState
                        var s = appContext.getString(RES_ID_MESSAGE)
                        label = 1
                        if (h5_2.b(
                                payResultSnackbarState100.a,
                                s,
                                null,
                                this,
                                6) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        p1.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            2->{
                val RES_ID_MESSAGE: Int = R.string.common_error_message
                when (label) {
                    0 -> {
                        p1.getOrThrow()
                        var payResultSnackbarState100 = hostState
                        var s = appContext.getString(RES_ID_MESSAGE)
                        label = 1
                        if (h5_2.b(
                                payResultSnackbarState100.a,
                                s,
                                null,
                                this,
                                6) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        p1.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            3->{
                val RES_ID_MESSAGE: Int = R.string.common_error_message
                when (label) {
                    0 -> {
                        p1.getOrThrow()
                        var payResultSnackbarState100 = hostState
                        var s = appContext.getString(RES_ID_MESSAGE)
                        label = 1
                        if (h5_2.b(
                                payResultSnackbarState100.a,
                                s,
                                null,
                                this,
                                6) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        p1.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            else->{
                val RES_ID_MESSAGE: Int = R.string.common_error_message
                when (label) {
                    0 -> {
                        p1.getOrThrow()
                        var payResultSnackbarState100 = hostState
                        var s = appContext.getString(RES_ID_MESSAGE)
                        label = 1
                        if (h5_2.b(
                                payResultSnackbarState100.a,
                                s,
                                null,
                                this,
                                6) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        p1.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
        }


        // Reached once a step completes without suspending; the completion receives this Unit.
        return Unit
    }}
