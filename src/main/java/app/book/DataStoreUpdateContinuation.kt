@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.book

import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Suspend lambda shared by several blocks (data store updates, paging logging,
 * search result mapping); [caseId] selects which block runs. Built are the remote config's
 * event updates that the event screen runs (5: registered, 7: the hint seen); the other kinds stand
 * in DataStoreUpdateContinuationParts.
 */
class DataStoreUpdateContinuation(
    arity: Int,
    val caseId: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(arity, completion), Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Holds the single argument passed to invoke; create copies it onto each fresh instance, so
     * every run reads its own value.
     */
    var input: Any? = null

    constructor(caseId: Int) : this(2, caseId, null)

    constructor(caseId: Int, completion: Continuation<Any?>?) : this(2, caseId, completion)

    /**
     * Runs the block at once with a unit result; no case suspends, so the returned value is the
     * block's result.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        create(p1, p2).invokeSuspend(Result.success(Unit))

    /**
     * Each invocation builds a new instance with the same caseId, so one lambda object can be
     * invoked repeatedly without sharing state between runs.
     */
    override fun create(value: Any?, completion: Continuation<*>): DataStoreUpdateContinuation =
        DataStoreUpdateContinuation(2, caseId, completion as Continuation<Any?>).also { it.input = value }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val f = input
        when (caseId) {
            5 -> {
                val f = f as DataStoreRemoteConfig
                rb.a_2.e0(result)
                return f.copy(
                    // The user is registered, not yet sent: the event registration's sync worker sends it.
                    event = f.event.copy(isUserRegistered = true, isRegisterStatusSynced = false),
                )
            }
            7 -> {
                val f = f as DataStoreRemoteConfig
                rb.a_2.e0(result)
                val eventConfig = f.event
                return f.copy(
                    // The hint is shown one time fewer (the stored count starts at 3).
                    event = eventConfig.copy(shouldShowHint = eventConfig.shouldShowHint - 1),
                )
            }
            // The other kinds stand in DataStoreUpdateContinuationParts (out); the program builds only these.
            else -> error("DataStoreUpdateContinuation kind $caseId stands in DataStoreUpdateContinuationParts, out of the build")
        }
    }
}

/**
 * DataStore's updateData with this lambda as its transform: the lambda's kind gives the store's new
 * value (a value of the store's own type).
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> androidx.datastore.core.DataStore<T>.updateData(transform: DataStoreUpdateContinuation): T =
    updateData(transform as suspend (T) -> T)
