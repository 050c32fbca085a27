/*
 * Runs one of two suspend steps on pagerState. Mode 0 calls i0.b0_2.g with a target of 0, and any
 * other mode calls it with one more than state.k(). invoke builds a fresh instance through o and
 * starts it with r(Unit). r is a two-state machine on label: it returns COROUTINE_SUSPENDED when
 * the call suspends and finishes with Unit once resumed.
 */
package app.ui.components

class PagerScrollSuspend(
    @JvmField val pagerState: i0.b_2,
    completion: kk.c_2?,
    @JvmField val mode: Int
) :
    mk.i_2(2, completion),
    uk.e_2<Any?, Any?, Any?> {
    /**
     * label is 0 before the call and 1 after it. It is set to 1 before the call, so a resume after
     * suspension lands in the second branch.
     */
    @JvmField
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as il.z_2
        val completion = p2 as kk.c_2
        return when (mode) {
            // Each invocation runs on its own new instance, so label always starts at 0 there.
            0 -> (o(scope, completion) as PagerScrollSuspend).r(Unit)
            else -> (o(scope, completion) as PagerScrollSuspend).r(Unit)
        }
    }

    override fun o(
        p1: Any?,
        completion: kk.c_2
    ): kk.c_2 {
        when (mode) {
            // Any mode other than 0 is stored as 1 in the new instance, and r handles both values
            // in its else branch.
            0 -> return PagerScrollSuspend(pagerState, completion, 0)
            else -> return PagerScrollSuspend(pagerState, completion, 1)
        }
    }

    override fun r(result: Any?): Any? {
        when (mode) {
            0 -> {
                val suspended = lk.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        // rb.a_2.e0 receives the incoming result first, both on the initial run
                        // and on resumption.
                        rb.a_2.e0(result)
                        label = 1
                        if (i0.b0_2.g(pagerState, 0, this) === suspended) return suspended
                    }

                    // Label 1 is reached only by resumption. Any other label throws
                    // IllegalStateException.
                    1 -> rb.a_2.e0(result)
                    else -> throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine"
                    )
                }
                return Unit
            }

            else -> {
                val suspended = lk.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        rb.a_2.e0(result)
                        val state: i0.b0_2 = pagerState
                        // If state.k() returns 2, the target passed is 3. The value is read once,
                        // before any suspension.
                        val nextPage = state.k() + 1
                        label = 1
                        if (i0.b0_2.g(state, nextPage, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> rb.a_2.e0(result)
                    else -> throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine"
                    )
                }
                return Unit
            }
        }
    }
}
