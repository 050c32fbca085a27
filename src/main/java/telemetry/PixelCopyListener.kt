/*
 * Receives the result of a PixelCopy request and hands it back to a waiting caller through shared
 * Ref holders and a latch. A successful copy goes to the recorder's processBitmap, whose result
 * becomes the success flag; failures and thrown errors are logged and set the flag false.
 */
package telemetry

import android.graphics.Bitmap
import android.view.PixelCopy
import android.view.View
import logcat.LockedFlags
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class PixelCopyListener(
    val recorder: ReplayConfig,
    val success: Ref.BooleanRef,
    val view: View,
    val bitmap: Bitmap,
    val region: LockedFlags,
    val doneFlag: Ref.BooleanRef,
    val latch: CountDownLatch,
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        val ctx = recorder.config
        try {
            if (copyResult != PixelCopy.SUCCESS) {
                ctx.logger.log(
                    "Session Replay PixelCopy failed: $copyResult.",
                )
                success.element = false
            } else {
                success.element = recorder.processBitmap(view, bitmap, region)
            }
        } catch (t: Throwable) {
            ctx.logger.log("Session Replay PixelCopy failed: $t.")
            success.element = false
        } finally {
            // This runs in finally so the done flag is set and the waiter is released even if
            // processing throws. The flag is set before countDown, so a thread returning from
            // await sees it.
            doneFlag.element = true
            latch.countDown()
        }
    }
}
