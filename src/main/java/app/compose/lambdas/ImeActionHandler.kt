/*
 * Turns an integer IME action code into a response: the keyboardActions.onAction callback for code
 * 3, a focus move for codes 5 and 6, or an a() call on the input session for code 7. Both lateinit
 * fields must be set before a code that reads them arrives, or Kotlin throws
 * UninitializedPropertyAccessException. The Boolean result tells whether any response ran.
 */
package app.compose.lambdas

class ImeActionHandler(@JvmField val inputSession: v2.h2_2?) {
    lateinit var keyboardActions: KeyboardActions

    lateinit var focusManager: z1.m_2

    /**
     * Codes 0, 1, 2 and 4 return false, as do code 3 when onAction is null and code 7 when
     * inputSession is null. Codes below 0 or above 7 throw IllegalStateException.
     */
    fun performImeAction(imeAction: Int): Boolean {
        val defaultKeyboardAction = when (imeAction) {
            7, 2, 6, 5, 4 -> {
                keyboardActions
                null
            }
            3 -> keyboardActions.onAction
            1, 0 -> null
            else -> error("invalid ImeAction")
        }

        // If a custom IME action was specified, then use that.
        if (defaultKeyboardAction != null) {
            defaultKeyboardAction.invoke(this)
            return true
        }

        // Predefined focus transitions.
        when (imeAction) {
            // Codes 6 and 5 call g on the focus manager with 1 and 2 respectively. focusManager
            // must be a z1.p_2, or the cast throws.
            6 -> {
                (focusManager as z1.p_2).g(1, true)
                return true
            }
            5 -> {
                (focusManager as z1.p_2).g(2, true)
                return true
            }
            7 -> if (inputSession != null) {
                (inputSession as v2.k1_2).a()
                return true
            }
        }

        return false
    }
}
