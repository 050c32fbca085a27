/*
 * Runs one of many small zero-argument actions, chosen by kind, on the two values captured at
 * construction. Each branch casts first and second to the types that kind expects, so a caller
 * must pair each kind with matching values or invoke throws ClassCastException. Most branches pass
 * a field of second to a callback held in first; others write Compose state, launch coroutines,
 * open an activity or compute a value. The secondary constructor always builds kind 20.
 */
package app.adhan2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import adhan.alarm.tasks.AlarmActivityHandle
import app.flow.AudioSpeedViewModel
import app.screens.BookChaptersUiState
import app.screens.LastReadUiModel
import app.audio.EventUiState
import app.audio.RemoteConfigViewModel
import app.content.BookType
import app.content.QuickAccess
import app.model.TimeLine
import playback.AudioPlaybackController
import playback.PlayerListener
import app.compose.QiraatSettingUiState
import telralor.ReadingSegment
import app.strings.StringProvider
import app.fonts.BackgroundColor
import ir.obronix.android.R
import ir.obronix.android.feature.adhan.alarm.AdhanAlarmActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class ActionRunner(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Any? {

  // Link action: the link scope is not kept, only the link and the handler that opens it.
  constructor(linkScope: m0.a2_2?, link: f3.e_2, uriHandler: v2.u0_2) : this(20, link, uriHandler)

  public override fun invoke(): Any? {
    // Kinds 0 to 28 are matched explicitly; any other value, negatives included, takes the else
    // branch, which expects a two-argument callback and a TimeLine.
    when (kind) {
      0 -> {
        val f = first as (Int?, Int) -> Unit
        val s = second as MutableState<HomeUiState>
        // A null current() is passed as 0, while dailyMentionCounter is passed as it is and may be
        // null.
        return f(s.value.dailyMentionCounter, s.value.counterState.current() ?: 0)
      }
      1 -> {
        val f = first as AlarmActivityHandle
        val s = second as MutableState<Boolean>
        // The flag is cleared before the handle runs, so it stays false even if invoke throws.
        s.value = false
        return f.invoke()
      }
      2 -> {
        val f = first as (QuickAccess) -> Unit
        val s = second as QuickAccess
        return f(s)
      }
      3 -> {
        val f = first as (String) -> Unit
        val s = second as DashboardItem
        return f(s.destination)
      }
      4 -> {
        val f = first as (String) -> Unit
        val s = second as QiraatSettingUiState
        return f(s.reciter)
      }
      5 -> {
        val f = first as c1.z1_2
        val s = second as CoroutineScope
        // The coroutine is launched only when the call with PartiallyExpanded returns true; the
        // branch returns true in both cases.
        if (f.d.d.invoke(c1.a2_2.PartiallyExpanded) as Boolean) {
          s.launch(block = c1.l0_2(f, null, 7) as suspend CoroutineScope.() -> Unit)
        }
        return true
      }
      6 -> {
        val f = first as AudioSpeedViewModel
        val s = second as BookType
        return f.incrementSpeed(s)
      }
      7 -> {
        val f = first as cl.n_2
        val s = second as CharSequence
        return f.a(s)
      }
      8 -> {
        val f = first as CoroutineScope
        val s = second as c1.s2_2
        f.launch(block = d1.n_2(s, null, 0) as suspend CoroutineScope.() -> Unit)
        return true
      }
      9 -> {
        val f = first as (Boolean) -> Unit
        val s = second as EventUiState
        // Passes the opposite of the current reminder setting, so each call requests a toggle.
        return f(!s.isReminderEnabled)
      }
      10 -> {
        val f = first as RemoteConfigViewModel
        val s = second as MutableState<Boolean>
        f.reloadConfig(force = false)
        // The flag is cleared only after reloadConfig returns, and only if it does not throw.
        s.value = false
        return Unit
      }
      11 -> {
        val f = first as AudioPlaybackController
        val s = second as PlayerListener
        return f.player.removeListener(s)
      }
      12 -> {
        val f = first as android.support.v4.media.session.r_2
        val s = second as f1.v1_2
        // second is invoked only when get() on f.b returns 0.
        if ((f.b as n1.a_2).get() == 0) s.invoke()
        return Unit
      }
      13 -> {
        val f = first as (ReadingSegment) -> Unit
        val s = second as ReadingSegment
        return f(s)
      }
      14 -> {
        val f = first as f1.h0_2
        val s = second as g0.y_2
        val v = f.value as g0.g_2
        return g0.h_2(s, v, a4.d_2(s.d.f.value as zk.e_2, v))
      }
      15 -> {
        val f = first as (BackgroundColor) -> Unit
        val s = second as BackgroundColor
        return f(s)
      }
      16 -> {
        val f = first as () -> Any?
        val s = second as f1.g1_2
        // If j() is not -1, it is reset to -1 and f is skipped; f runs only when j() is already
        // -1.
        if (s.j() != -1) s.k(-1) else f()
        return Unit
      }
      17 -> {
        val s = first as CoroutineScope
        val f = second as i0.b0_2
        s.launch(block = i0.o_2(f, null, 3) as suspend CoroutineScope.() -> Unit)
        return Unit
      }
      18 -> {
        val f = first as k3.y_2
        val s = second as MutableState<k3.y_2>
        // The state is replaced only when b, compared through f3.m0_2.b, or c differs, so an equal
        // value causes no write.
        if (!f3.m0_2.b(f.b, s.value.b) || f.c != s.value.c) s.value = f
        return Unit
      }
      19 -> {
        val f = first as m0.a2_2?
        val s = second as f3.g_2
        // With no scope the fallback in second is returned. Otherwise each op in c is applied in
        // order to a builder seeded with b, the result is stored back into b, and the fallback is
        // used only when that result is null.
        return if (f != null) run {
          val ops = f.c
          val d: f3.g_2? = if (ops.isEmpty()) f.b else run {
            val builder = m0.f1_2(f.b)
            for (i in 0 until ops.size) (ops.get(i) as (m0.f1_2) -> Any?).invoke(builder)
            builder.b
          }
          f.b = d
          d ?: s
        } else s
      }
      20 -> {
        val f = first as f3.e_2
        val s = second as v2.u0_2
        val link = f.a as f3.m_2
        // Nothing happens unless the link is an f3.l_2.
        if (link is f3.l_2) {
          try {
            val url = link.a
            try {
              s.a.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
              // Rewrapping lets a missing activity and any IllegalArgumentException from parsing
              // or starting the intent end in the same outer catch.
              throw IllegalArgumentException("Can't open $url.", e)
            }
          } catch (e: IllegalArgumentException) {
            // Links that cannot be opened are ignored.
          }
        }
        return Unit
      }
      21 -> {
        val s = first as (Boolean) -> Unit
        val f = second as AdhanAlarmActivity
        // Passes the inverse of the activity's current mute state.
        return s(!f.isMuted.value)
      }
      22 -> {
        val f = first as StringProvider
        val s = second as Context
        try {
          // The package name is appended directly to storeUrl(), so that URL must already end with
          // whatever separator comes before a package id.
          s.startActivity(Intent("android.intent.action.VIEW", Uri.parse(f.storeUrl() + s.packageName)))
        } catch (e: ActivityNotFoundException) {
          // A duration of 0 is Toast.LENGTH_SHORT.
          Toast.makeText(s, s.getString(R.string.common_error_message), 0).show()
        }
        return Unit
      }
      23 -> {
        val f = first as j2.a_2
        val s = second as MutableState<Int>
        // a(0) runs before the counter changes; each call raises the Int state by one, for example
        // from 3 to 4.
        f.a(0)
        s.value = s.value + 1
        return Unit
      }
      24 -> {
        val f = first as (Any?, Any?) -> Unit
        val s = second as BookChaptersUiState
        return f(s.book, s.chapter)
      }
      25 -> {
        val f = first as (Int?, String?, Nothing?, Int?) -> Unit
        val s = second as LastReadUiModel
        // Converts position.number to a zero-based index: 1 gives 0, while 0 or less gives null
        // instead of a negative value.
        val index = s.position.number - 1
        return f(s.book.id, s.position.label, null, if (index < 0) null else index)
      }
      26 -> {
        val f = first as (String) -> Unit
        val s = second as String
        return f(s)
      }
      27 -> {
        val s = first as qe.h_2
        val f = second as re.c_2
        try {
          s.B?.onSessionIdChanged()
        } catch (th: Throwable) {
          // Any Throwable from the listener is caught and passed to k3.o_2.p with f.w, so it does
          // not escape invoke.
          k3.o_2.p("onSessionIdChanged listener failed: ", th, '.', f.w)
        }
        return Unit
      }
      28 -> {
        val f = first as State<Any?>
        val s = second as f0.z_2
        val current = f.value as f0.t_2?
        return if (current != null) {
          val a = current.a
          val firstItem = (s.h().k as List<*>).firstOrNull() as f0.t_2?
          firstItem != null && a != firstItem.a
        } else {
          false
        }
      }
      else -> {
        val f = first as (Any?, Int) -> Unit
        val s = second as TimeLine
        val first = s.book.key
        // Unlike kind 25, the index is not checked, so a number of 0 is passed as -1.
        val second = s.position.number - 1
        return f(first, second)
      }
    }
  }
}
