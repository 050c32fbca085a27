package ir.obronix.android

import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Destroys a test's activity and runs the frame that its composition may have left scheduled:
 * Compose keeps the main thread's Choreographer across tests, and a frame left pending there would
 * stop the next test's recompositions.
 */
fun ActivityController<*>.destroyAndSettle() {
    pause().stop().destroy()
    ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
}
