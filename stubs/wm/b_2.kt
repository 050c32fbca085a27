// Adapter: `wm.b_2` is Timber's Tree; the shrunk trees override its isLoggable(priority) as `c`
// and its log as `d`, which the Tree's own calls hand on to.
package wm

import timber.log.Timber

abstract class b_2 : Timber.Tree() {
    protected abstract fun c(priority: Int): Boolean

    protected abstract fun d(priority: Int, tag: String?, message: String, throwable: Throwable?)

    /**
     * The tag is dropped; c gets only the priority.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean = c(priority)

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) = d(priority, tag, message, t)
}
