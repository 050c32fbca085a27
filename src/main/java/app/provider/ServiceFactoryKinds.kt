package app.provider

import android.content.Intent

/**
 * The part of ServiceFactory.kt that is built: the kinds that built code constructs (the store
 * texts that LazyStringProvider reads lazily). ServiceFactory.kt, out of the build, holds the whole
 * class: its other kinds are lambdas that the shrinker merged into it, which need classes that
 * stand nowhere (PagerPage, QuranTab, DailyPrayTime) or copy library internals; each comes here as
 * its caller does.
 */
internal class ServiceFactory(private val kind: Int) : () -> Any? {

  override fun invoke(): Any? =
    when (kind) {
      4 -> "https://myket.ir/app/"
      5 -> "myket://comment?id="
      6 -> Intent.ACTION_VIEW
      // The fallback of a destination that no activity opens (the message dialog's button).
      26 -> Unit
      else -> error("ServiceFactory kind $kind stands in ServiceFactory.kt, out of the build")
    }
}
