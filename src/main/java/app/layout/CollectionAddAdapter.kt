/*
 * Wraps a receiver as a one-argument function whose branch is picked by kind: 0 comes from the
 * constructor describing a bound "add" reference, and 1 comes from the general constructor.
 */
package app.layout

class CollectionAddAdapter : kotlin.jvm.internal.a_2, Function1<Any?, Any?> {
    @JvmField
    val kind: Int

    constructor(arity: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) : super(arity, flags, owner, receiver, name, signature) {
        kind = 1
    }

    constructor(p0: h1.e_2<*>) : super(1, 8, h1.e_2::class.java, p0, "add", "add(Ljava/lang/Object;)Z") {
        kind = 0
    }

    /**
     * Both branches ignore whatever b returns and give back Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val element = p1 as k
            (a as h1.e_2<k>).b(element)
            Unit
        }
        else -> {
            val event = p1 as xg.b_2
            (a as bk.l_2).b(event, null)
            Unit
        }
    }
}
