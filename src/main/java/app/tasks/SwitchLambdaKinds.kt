/*
 * Wraps a banner click as a call with no arguments: kind 1 passes the banner in second to the
 * callback in first and returns Unit, and any other kind throws IllegalStateException.
 */
package app.tasks

import app.banner.OtherBanner

/**
 * The part of SwitchLambda.kt that is built: its kind 1, a home banner's click (BannerPagerPage).
 * SwitchLambda.kt, out of the build, holds the whole class: its other kinds wait on short names
 * that stand nowhere; when it comes in, this file goes.
 */
class SwitchLambda(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? = when (kind) {
        1 -> {
            (first as (OtherBanner) -> Unit).invoke(second as OtherBanner)
            Unit
        }
        else -> error("SwitchLambda kind $kind stands in SwitchLambda.kt, out of the build")
    }
}
