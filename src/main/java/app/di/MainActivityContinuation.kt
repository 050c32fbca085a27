// The coroutine base classes used here are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import ir.obronix.android.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Keeps the state of MainActivity.resolveTitle across suspensions. resolveTitle receives this
 * object as its continuation and is called again from it on resume.
 */
internal class MainActivityContinuation(
    activity: MainActivity,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var label: Int = 0
    var result: Result<Any?> = Result.success(null)
    /**
     * Values that resolveTitle keeps here while it is suspended.
     */
    @JvmField var lastRoute: Ref.ObjectRef<String>? = null
    @JvmField var routes: List<String>? = null
    @JvmField var index: Int = 0
    @JvmField var size: Int = 0
    @JvmField val activity: MainActivity = activity

    override fun invokeSuspend(
        result: Result<Any?>
    ): Any? {
        this.result = result
        // Sets the sign bit to flag the call to resolveTitle as a resume, with this object passed
        // back as its continuation.
        this.label = this.label or Int.MIN_VALUE
        return MainActivity.resolveTitle(activity, null, this)
    }
}
