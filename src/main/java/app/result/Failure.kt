/*
 * An error result that holds a throwable and an optional PermissionState, both passed to Chapter
 * with a true flag. Equality and hashing use only the error's class, message and first stack
 * frame. The value never affects them, and hashes stay consistent with equals.
 */
package app.result

import app.sync.PermissionState
import java.util.Arrays

class Failure(val error: Throwable, @JvmField val value: PermissionState?) : Chapter(value, true) {
    constructor(error: Throwable) : this(error, null)

    override fun equals(other: Any?): Boolean {
        if (other !is Failure) return false
        
        val otherError = other.error
        val thisError = this.error
        
        if (thisError.javaClass != otherError.javaClass) return false
        if (thisError.message != otherError.message) return false
        
        // firstOrNull lets two throwables with empty stack traces match on this step.
        return thisError.stackTrace.firstOrNull() == otherError.stackTrace.firstOrNull()
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(
            arrayOf(
                error.javaClass.kotlin,
                error.message,
                if (error.stackTrace.isEmpty()) null else error.stackTrace[0]
            )
        )
    }

    override fun toString(): String = "Fail(error=$error, value=$value)"
}
