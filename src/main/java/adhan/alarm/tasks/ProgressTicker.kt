/*
 * Drives a ten-second progress run into the given collector; run() resets its counters, so every
 * call starts again from zero.
 */
package adhan.alarm.tasks

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Emits progress from 0 to 1 in steps of 0.05, one step every [tick] milliseconds.
internal class ProgressTicker(private val collector: FlowCollector<Float>) {
    private val dur = 10_000
    private val tick = 500
    private val total = dur / tick
    private var step = 0
    private var now = 0L

    suspend fun run() {
        step = 0
        now = System.currentTimeMillis()
        collector.emit(step * 0.05f)
        while (true) {
            // Waits only for what is left of the tick after a slow emit, and a non-positive delay
            // returns at once; 10,000 / 500 = 20 steps ends at exactly 1.0.
            delay(tick - (System.currentTimeMillis() - now))
            if (step == total) break
            step++
            now = System.currentTimeMillis()
            collector.emit(step * 0.05f)
        }
    }
}
