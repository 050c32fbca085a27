/*
 * Zero-argument action whose behavior is picked by kind, with tag and flag as its inputs. Kind 0
 * copies flag into ShareAction.enabled and then runs onDone if it is set. Kind 1 builds a timeout
 * report describing both pools of a ConnectionPools. Any other kind sends Unit to the JobHolder's
 * current job when flag is true. The secondary constructor fixes kind at 2 for the JobHolder case.
 */
package app.ui

import android.database.SQLException
import app.database.ConnectionPools
import app.flow.ActionMediator
import app.holder.JobHolder
import app.logging.Logs

class LazyAction(val kind: Int, val tag: Any, val flag: Boolean) :
    Function0<Unit> {

    constructor(flag: Boolean, tag: JobHolder) : this(2, tag, flag)

    override fun invoke() {
        when (this.kind) {
            0 -> {
                val callback = this.tag as ShareAction
                callback.enabled = this.flag
                val onDone = callback.onDone
                if (onDone != null) onDone.invoke()
                return Unit
            }

            1 -> {
                val pools = this.tag as ConnectionPools
                // flag true means a reader connection was requested and false a writer. For
                // example, flag=false gives "Timed out attempting to acquire a writer connection."
                // followed by the writer and reader pool descriptions.
                val s = if (this.flag) "reader" else "writer"
                val builder = StringBuilder()
                builder.append("Timed out attempting to acquire a $s connection.")
                builder.append("\n\nWriter pool:\n")
                pools.writerPool.describeInto(builder)
                builder.append("Reader pool:")
                builder.append('\n')
                pools.readerPool.describeInto(builder)
                val message = builder.toString()
                try {
                    Logs.log(5, message)
                    // Not expected to return normally
                    throw NullPointerException()
                } catch (e: SQLException) {
                    // On SQLException the pools' timeoutPolicy decides the outcome: 1 rethrows, 2
                    // prints the stack trace and returns, and any other value returns quietly.
                    val policy = pools.timeoutPolicy
                    if (policy == 1) {
                        throw e
                    }
                    if (policy == 2) {
                        e.printStackTrace()
                    }
                    return Unit
                }
            }

            else -> {
                val holder = this.tag as JobHolder
                val enabled = this.flag
                val unit = Unit
                // When flag is false or there is no current job, nothing is sent and Unit is still
                // returned.
                if (enabled) {
                    val job = holder.currentJob()
                    if (job != null) {
                        (job as ActionMediator).send(unit)
                    }
                }
                return unit
            }
        }
    }

}
