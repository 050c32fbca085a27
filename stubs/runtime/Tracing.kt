// Adapter: `runtime.Tracing` is a half-restored name of Compose runtime's trace calls
// (ComposerKt's isTraceInProgress, traceEventStart and traceEventEnd); each member hands on to them.
@file:OptIn(androidx.compose.runtime.ComposeCompilerApi::class)

package runtime

object Tracing {
    @JvmStatic fun isTraceInProgress(): Boolean = androidx.compose.runtime.isTraceInProgress()
    /**
     * Every trace here uses key 0 and dirty arguments -1, not values given by the caller.
     */
    @JvmStatic fun traceEventStart(info: String) = androidx.compose.runtime.traceEventStart(0, -1, -1, info)
    @JvmStatic fun traceEventEnd() = androidx.compose.runtime.traceEventEnd()
    @JvmStatic val isEnabled: Boolean get() = isTraceInProgress()
    @JvmStatic fun trace(info: String) = traceEventStart(info)
    @JvmStatic fun isActive(): Boolean = isTraceInProgress()
    @JvmStatic fun begin(info: String) = traceEventStart(info)
    @JvmStatic fun end() = traceEventEnd()
}
