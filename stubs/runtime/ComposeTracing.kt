// Adapter: `runtime.ComposeTracing` is a half-restored name of Compose runtime's trace calls
// (ComposerKt's isTraceInProgress, traceEventStart and traceEventEnd); each member hands on to them.
@file:OptIn(androidx.compose.runtime.ComposeCompilerApi::class)

package runtime

object ComposeTracing {
    @JvmStatic fun isTraceInProgress(): Boolean = androidx.compose.runtime.isTraceInProgress()
    /**
     * The trace key is always 0 and both dirty arguments are -1, unlike the caller-supplied values
     * that traceEventStart takes.
     */
    @JvmStatic fun traceEventStart(info: String) = androidx.compose.runtime.traceEventStart(0, -1, -1, info)
    @JvmStatic fun traceEventEnd() = androidx.compose.runtime.traceEventEnd()
    @JvmStatic fun isTracing(): Boolean = isTraceInProgress()
    @JvmStatic fun beginTrace(info: String) = traceEventStart(info)
    @JvmStatic fun endTrace() = traceEventEnd()
}
