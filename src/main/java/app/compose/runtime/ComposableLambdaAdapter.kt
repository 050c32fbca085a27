/*
 * Adapts a two-argument call for a ComposableLambda by casting the first argument to Composer and
 * narrowing the second Number to Int, always returning Unit.
 */
package app.compose.runtime

import androidx.compose.runtime.Composer
import core.Unit

class ComposableLambdaAdapter(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    lambdaOwner: Any?,
    name: String,
    signature: String,
) : kotlin.jvm.internal.a_2(arity, flags, owner, lambdaOwner, name, signature), lambdas.Function2<Any?, Any?, Any?> {
    override fun invoke(a1: Any?, a2: Any?): Any? {
        val composer = a1 as Composer
        val value = (a2 as Number).toInt()
        (a as ComposableLambda).invoke(value, composer)
        return Unit.INSTANCE
    }
}
