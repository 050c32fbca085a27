/*
 * Runs the stored action only when invoke receives the singleton object that variant selects, and
 * otherwise throws NoWhenBranchMatchedException.
 */
package app.flow

import app.audio.DefaultInstanceHolder
import app.data.lists.ListSource
import app.location.LocationSource
import kotlin.NoWhenBranchMatchedException

class GuardedAction(private val action: () -> Unit, private val variant: Int) {

  private var argument: Any? = null

  suspend operator fun invoke(receiver: Any?) {
    // The last receiver stays stored in this field after each call.
    argument = receiver
    when (variant) {
      0 -> {
        if (argument == TriggerEvent) action() else throw NoWhenBranchMatchedException()
      }
      1 -> {
        if (argument == DefaultInstanceHolder) action() else throw NoWhenBranchMatchedException()
      }
      2 -> {
        if (argument == ListSource) action() else throw NoWhenBranchMatchedException()
      }
      3 -> {
        if (argument == LocationSource) action() else throw NoWhenBranchMatchedException()
      }
      else -> {
        // Any variant other than 0 to 3, such as 7, checks LocationSource the same way variant 3
        // does.
        if (argument == LocationSource) action() else throw NoWhenBranchMatchedException()
      }
    }
  }
}
