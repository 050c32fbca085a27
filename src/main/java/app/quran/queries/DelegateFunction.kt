/*
 * Routes a two-argument call to the bound receiver, with kind picking the target: navigation on a
 * BottomNavigationState, a one-argument function, a focus-change handler on a u3.t_2 node, or a
 * launch for a BookReaderViewModel. The superclass receives the arity, flags, owner, bound
 * receiver, name and signature.
 */
package app.quran.queries

import app.book2.BookReaderViewModel
import app.config.TitledItem
import app.content.BookChapter
import app.tasks.LaunchBlock

/**
 * Two-argument function references sharing one class; [kind] selects the target.
 */
class DelegateFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.j_2(arity, flags, owner, boundReceiver, name, signature), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val item = p1 as TitledItem
                (receiver as BottomNavigationState).navigateTo(item, p2 as String)
                return Unit
            }
            // Kind 1 and every unlisted kind run the same body: p1 goes to the receiver function
            // as a String and p2 is ignored.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (receiver as Function1<Any?, Any?>).invoke(p1 as String)
                return Unit
            }
            2 -> {
                val node = receiver as u3.t_2
                // Nothing happens unless node.n is set and the a() value of p2 differs from that
                // of p1. A false-to-true change calls a() on the value read from ref.a and stores
                // it in node.r, or stores null if ref.a is null. A true-to-false change calls b()
                // on the stored value and clears node.r.
                if (node.n) {
                    val focused = (p2 as z1.a0_2).a()
                    if (focused != (p1 as z1.a0_2).a()) {
                        if (focused) {
                            // Pin the item while it holds focus.
                            val ref = kotlin.jvm.internal.x_2()
                            u2.g_2.l(node, io.sentry.android.sqlite.d_2(3, ref, node))
                            val pinnable = ref.a as h0.r0_2?
                            var pinned: h0.r0_2? = null
                            if (pinnable != null) {
                                pinnable.a()
                                pinned = pinnable
                            }
                            node.r = pinned
                        } else {
                            node.r?.b()
                            node.r = null
                        }
                    }
                }
                return Unit
            }
            3 -> {
                val chapter = p1 as BookChapter
                val enabled = p2 as Boolean
                val viewModel = receiver as BookReaderViewModel
                // Returns right after the launch call. The kind-3 LaunchBlock carries the chapter,
                // the view model and the enabled flag.
                il.c0_2.y(
                    androidx.lifecycle.z0_2.h(viewModel), null, null,
                    LaunchBlock(3, chapter, viewModel, null, enabled), 3,
                )
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (receiver as Function1<Any?, Any?>).invoke(p1 as String)
                return Unit
            }
        }
    }
}
