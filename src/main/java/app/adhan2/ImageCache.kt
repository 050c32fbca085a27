package app.adhan2

import androidx.compose.ui.graphics.ImageBitmap
import java.util.concurrent.ConcurrentHashMap

/** The pictures CalendarNotificationCoroutine.loadImage has fetched, by key. */
val imageCache: MutableMap<String, ImageBitmap> = ConcurrentHashMap()
