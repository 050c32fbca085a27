/*
 * Finds Android window internals by reflection: hidden classes such as WindowManagerGlobal and the
 * version-specific DecorView, the global instance, and private fields such as mViews, mWrapped and
 * the decor view's window reference. Each WindowSpyLookup is a no-argument function whose mode
 * picks what it resolves. Several modes call other companion lookups first, and nothing is cached,
 * so each call repeats the reflection. Most modes return null on failure, but the views-field and
 * instance modes let reflection exceptions escape.
 */
package replay

import android.annotation.SuppressLint
import android.os.Build
import android.util.Log
import androidx.appcompat.view.WindowCallbackWrapper
import io.sentry.android.core.e0_2

/**
 * The constructor is private, so the only lookups are the seven companion instances.
 * MODE_WINDOW_FIELD has no branch of its own and is served by else.
 */
internal class WindowSpyLookup private constructor(private val mode: Int) : () -> Any? {
    @SuppressLint("PrivateApi")
    override fun invoke(): Any? {
        when (mode) {
            // getDeclaredField does not scan superclasses
            MODE_WRAPPED_FIELD -> {
                // Null when the wrapped class is unavailable or lacks the field; any Throwable
                // from the lookup is swallowed.
                return WindowSpyClassRefs.wrappedWindowClass.value?.let {
                    try {
                        return@let it.getDeclaredField("mWrapped").apply { isAccessible = true }
                    } catch (ignored: Throwable) {
                    }
                    return@let null
                }
            }
            MODE_WRAPPER_CLASS -> {
                var versionedWrapperClass: Class<*>? = null
                try {
                    // Touching the AndroidX class throws when it is absent at runtime, so the
                    // older support-library name is tried next; the result is null if neither
                    // loads.
                    versionedWrapperClass = WindowCallbackWrapper::class.java
                } catch (e: Throwable) {
                    try {
                        val cls: Class<*> = Class.forName("android.support.v7.view.WindowCallbackWrapper")
                        versionedWrapperClass = cls
                    } catch (ignored: Throwable) {
                    }
                }
                return versionedWrapperClass
            }
            MODE_VIEWS_FIELD -> {
                // Calls the class lookup anew; a missing mViews field throws here rather than
                // giving null.
                return (windowManagerGlobalLookup() as? Class<*>)?.let {
                    it.getDeclaredField("mViews").apply { isAccessible = true }
                }
            }
            MODE_MANAGER_GLOBAL_CLASS -> {
                try {
                    return Class.forName("android.view.WindowManagerGlobal")
                } catch (e: Throwable) {
                    e0_2.r("WindowManagerSpy", e)
                }
                return null
            }
            MODE_MANAGER_GLOBAL_INSTANCE -> {
                // getInstance is static, hence the null receiver; reflection exceptions from this
                // call are not caught.
                return (windowManagerGlobalLookup() as? Class<*>)?.getMethod("getInstance")?.invoke(null)
            }
            MODE_DECOR_VIEW_CLASS -> {
                val className: String
                when {
                    // Example: API 23 loads com.android.internal.policy.PhoneWindow$DecorView, and
                    // API 22 loads the policy.impl variant.
                    Build.VERSION.SDK_INT >= 24 -> className = "com.android.internal.policy.DecorView"
                    Build.VERSION.SDK_INT == 23 -> className = "com.android.internal.policy.PhoneWindow\$DecorView"
                    else -> className = "com.android.internal.policy.impl.PhoneWindow\$DecorView"
                }
                try {
                    return Class.forName(className)
                } catch (ignored: Throwable) {
                    Log.d(
                        TAG,
                        "Unexpected exception loading $className on API ${Build.VERSION.SDK_INT}",
                        ignored
                    )
                }
                return null
            }
            else -> {
                // getDeclaredField does not scan superclasses
                val windowClass = decorViewClassLookup() as? Class<*>
                if (windowClass != null) {
                    // Below API 24, DecorView is an inner class of PhoneWindow, so its window is
                    // the synthetic outer reference this$0.
                    val cbFieldName = if (Build.VERSION.SDK_INT >= 24) "mWindow" else "this\$0"
                    try {
                        return windowClass.getDeclaredField(cbFieldName).apply { isAccessible = true }
                    } catch (e: NoSuchFieldException) {
                        Log.d(
                            TAG,
                            "Unexpected exception retrieving $windowClass#$cbFieldName on API ${Build.VERSION.SDK_INT}",
                            e
                        )
                    }
                }
                return null
            }
        }
    }

    companion object {
        private const val TAG = "WindowSpy"

        private const val MODE_WRAPPED_FIELD = 0
        private const val MODE_WRAPPER_CLASS = 1
        private const val MODE_VIEWS_FIELD = 2
        private const val MODE_MANAGER_GLOBAL_CLASS = 3
        private const val MODE_MANAGER_GLOBAL_INSTANCE = 4
        private const val MODE_DECOR_VIEW_CLASS = 5
        private const val MODE_WINDOW_FIELD = 6

        /**
         * Callers use these shared instances; each holds only its mode and recomputes its result
         * on every invoke.
         */
        val wrappedFieldLookup = WindowSpyLookup(MODE_WRAPPED_FIELD)
        val wrapperClassLookup = WindowSpyLookup(MODE_WRAPPER_CLASS)
        val viewsFieldLookup = WindowSpyLookup(MODE_VIEWS_FIELD)
        val windowManagerGlobalLookup = WindowSpyLookup(MODE_MANAGER_GLOBAL_CLASS)
        val globalInstanceLookup = WindowSpyLookup(MODE_MANAGER_GLOBAL_INSTANCE)

        /**
         * decorViewClassLookup feeds the window-field lookup, which returns null when the class
         * cannot be loaded.
         */
        val decorViewClassLookup = WindowSpyLookup(MODE_DECOR_VIEW_CLASS)
        val windowFieldLookup = WindowSpyLookup(MODE_WINDOW_FIELD)
    }
}
