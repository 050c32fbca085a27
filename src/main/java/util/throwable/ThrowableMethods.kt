/*
 * Looks up Throwable's public addSuppressed and getSuppressed methods by reflection, once, at
 * class initialisation. Each field is left null when the runtime lacks that method, so callers can
 * test it before invoking.
 */
package util.throwable

import java.lang.reflect.Method

abstract class ThrowableMethods {
    companion object {
        val addSuppressedMethod: Method?
        val getSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            var addMethod : Method? = null
            for (method in throwableMethods) {
                if (method.name == "addSuppressed") {
                    val parameterTypes = method.parameterTypes
                    // Only the overload taking a single Throwable qualifies.
                    if (parameterTypes.size == 1 && parameterTypes[0] == Throwable::class.java) {
                        addMethod = method
                        break
                    }
                }
            }
            addSuppressedMethod = addMethod
            var getMethod: Method? = null
            // getSuppressed is matched by name alone, taking the first hit.
            for (method in throwableMethods) {
                if (method.name == "getSuppressed") {
                    getMethod = method
                    break
                }
            }
            getSuppressedMethod = getMethod
        }
    }
}
