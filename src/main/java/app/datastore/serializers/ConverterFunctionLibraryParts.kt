/*
 * Applies one of several fixed actions to its argument, picked by id: wrapping or casting the
 * argument, writing fields on it, running a list of callbacks under a lock, or a longer update on
 * a v.b1_2 value. Each branch casts the argument first, so a wrong type throws ClassCastException.
 * Branches that act only for their effect return Unit, and every id without a branch returns the
 * argument unchanged.
 */
package app.datastore.serializers

/**
 * The kinds cut out of ConverterFunction (built: the JSON configs of the stores and the API, the
 * offsets and the Dp and Offset animation converters), which nothing constructs. They stand on
 * library short names that stand nowhere (q1.e_2; r1.m_2 and r1.j_2, a lock-guarded callback list;
 * x7.h_2 and x7.i0_2; t9.f_2; v.b1_2 and v.y1_2), so they stay out of the build.
 */
class ConverterFunctionLibraryParts(
    val id: Int,
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        when (id) {
            7 -> {
                return q1.e_2(param as Map<*, *>)
            }

            9 -> {
                // Reads the list and runs the callbacks, in list order, while holding the monitor
                // of r1.m_2.c.
                synchronized(r1.m_2.c) {
                    val list = r1.m_2.i as List<*>
                    val size = list.size
                    // Passes the value to every registered callback.
                    for (index in 0 until size) {
                        @Suppress("UNCHECKED_CAST")
                        (list[index] as (Any?) -> Unit).invoke(param)
                    }
                }
                return Unit
            }

            10 -> {
                // The cast only checks the argument's type; the branch then reads r1.m_2.a and
                // returns Unit without using the argument further.
                param as r1.j_2
                r1.m_2.a
                return Unit
            }

            11 -> {
                val bundle = param as x7.h_2
                bundle.a.c = x7.i0_2.j
                return Unit
            }

            // Ids 12 to 14 share one body; unlike id 11, they also set a.a.
            12,
            13,
            14
            -> {
                val bundle = param as x7.h_2
                bundle.a.c = x7.i0_2.j
                bundle.a.a = true
                return Unit
            }

            15 -> {
                // Returns the argument itself, cast to t9.f_2, so a value of another type throws
                // instead of passing through as the final return would let it.
                return param as t9.f_2
            }

            20 -> {
                val result = param as v.b1_2
                val lastWrittenValue = result.f
                ((v.y1_2.b as fk.g_2).value as r1.w_2).d(result, v.y1_2.a, result.g)
                val lastWrittenValue2 = result.f
                // The rest runs only when the call changed result.f.
                if (lastWrittenValue != lastWrittenValue2) {
                    val builder = result.n
                    if (builder != null) {
                        val expected = builder.e()
                        val current = result.f
                        // When builder.e() is greater than the new f, result.u() runs. Otherwise
                        // builder.k receives the new f, and builder.i is set only while
                        // builder.a() is null, so an existing value is never overwritten.
                        if (expected > current) {
                            result.u()
                        } else {
                            builder.k(current)
                            if (builder.a() == null) {
                                // With a(0) = 0.25 and f = 1000, the argument is 750.0.
                                builder.i(wk.a_2.H((1.0 - builder.f().a(0)) * result.f))
                            }
                        }
                    } else if (lastWrittenValue2 != 0L) {
                        // Reached only when there is no builder and f is now nonzero.
                        result.x()
                    }
                }
                return Unit
            }

        }
        return param
    }
}
