/*
 * Maps an integer kind to a value produced on demand, so one function class can serve as many
 * different zero-argument factories. invoke switches on kind and builds an object, returns an
 * existing constant, or returns a plain string, number, Unit, null or true. Several kinds share
 * identical branches: 10 and 11 match each other, and so do 12, 20, 25 and 27.
 */
package app.provider

import android.content.Intent
import android.view.inputmethod.InputMethodManager
import app.adhan4.PagerPage
import app.books.QuranTab
import e.b0_2
import e.c0_2
import f1.g1_2
import app.dispatch.y_2
import ir.obronix.android.core.datastore.migrations.OldPreferenceMigrations.DailyPrayTime
import ir.obronix.android.core.network.model.reciter.NetworkTheme
import ir.obronix.android.core.network.model.reciter.NetworkThemeCollection
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import r3.j_2
import telemetry.h_2
import xe.o1_2
import xl.e_2
import xl.i1_2
import xl.v0_2

internal class ServiceFactory(private val kind: Int) : () -> Any? {

  /**
   * The config argument is ignored, and this constructor always fixes kind 19, the scheduled
   * executor branch.
   */
  constructor(config: h_2) : this(19)

  override fun invoke(): Any? =
    when (kind) {
      0 -> e_2(NetworkTheme.serializer(), 0)
      1 -> e_2(NetworkThemeCollection.serializer(), 0)
      // Reflective access to InputMethodManager internals; falls back when the fields are missing.
      2 ->
        try {
          val servedViewField = InputMethodManager::class.java.getDeclaredField("mServedView")
          servedViewField.isAccessible = true
          val nextServedViewField = InputMethodManager::class.java.getDeclaredField("mNextServedView")
          nextServedViewField.isAccessible = true
          val hField = InputMethodManager::class.java.getDeclaredField("mH")
          hField.isAccessible = true
          // Reached only when all three fields exist; if any one is missing, NoSuchFieldException
          // is thrown and b0_2.a is returned instead.
          c0_2(hField, servedViewField, nextServedViewField)
        } catch (e: NoSuchFieldException) {
          b0_2.a
        }
      3 -> y_2(0, 0)
      4 -> "https://myket.ir/app/"
      5 -> "myket://comment?id="
      6 -> Intent.ACTION_VIEW
      7 ->
        v0_2.e(
          "ir.obronix.android.core.datastore.migrations.OldPreferenceMigrations.DailyPrayTime",
          DailyPrayTime.values(),
        )
      8 -> e_2(i1_2.a, 0)
      // Returns an Int count rather than an object, so callers of kind 9 get a number.
      9 -> PagerPage.entries.size
      10 -> j_2(0L)
      11 -> j_2(0L)
      12 -> f1.z_2.y("")
      13 -> o1.a_2.a
      14 -> Unit
      15 -> f1.z_2.y(QuranTab.SURAH)
      16 -> null
      17 -> g1_2(5)
      18 -> null
      // Each call with kind 19 creates a separate single-thread scheduled executor.
      19 -> Executors.newSingleThreadScheduledExecutor(o1_2("PostHogReplayThread"))
      20 -> f1.z_2.y("")
      21 -> {
        val builder = bm.z_2()
        builder.x = cm.e_2.b(0L, TimeUnit.MILLISECONDS)
        builder.f = true
        bm.a0_2(builder)
      }
      22 -> ql.d_2.c
      23 -> x0.v0_2.b
      // Media type parsing failures yield null.
      24 ->
        try {
          // Any Throwable from parsing is caught, so kind 24 can return null.
          bm.c_2.b("application/json; charset=utf-8")
        } catch (e: Throwable) {
          null
        }
      25 -> f1.z_2.y("")
      26 -> Unit
      27 -> f1.z_2.y("")
      else -> true
    }
}
