package app.bitmapcache

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import app.core.util.ArabicDateProvider
import app.data.Codec
import media.codec.DefaultCodecAdapter

/**
 * Configuration for in-memory bitmap caching.
 *
 * Two settings control the behaviour:
 *
 * | setting    | true                                    | false                    |
 * |------------|-----------------------------------------|--------------------------|
 * | lruEnabled | DrawerAction strategy                   | DefaultCodecAdapter(6)   |
 * | enabled    | Codec sized from the heap, if size > 0  | ArabicDateProvider(9)    |
 *
 * [memoryFraction] controls how much of the app's memory class is used for the
 * cache size when [enabled] is true. Defaults to 0.2, or 0.15 on low-RAM devices.
 */
class MemoryCacheConfig(val context: Context) {

    /** Master switch for the sized memory cache. */
    val enabled: Boolean = true

    /** Selects [DrawerAction] as the strategy instead of [DefaultCodecAdapter]. */
    val lruEnabled: Boolean = true

    /**
     * Fraction of the app's memory class to use for the memory cache (only when [enabled] = true).
     * A value of 0 or less disables the sized cache.
     */
    var memoryFraction: Double = try {
        // Default heuristic: 20% on normal devices, 15% on low-RAM devices
        val activityManager = context.getSystemService(ActivityManager::class.java)
        // Low-RAM devices get 0.15 of the memory class, all others 0.20.
        if (activityManager.isLowRamDevice) 0.15 else 0.20
    } catch (e: Exception) {
        // If the ActivityManager lookup throws, the fraction falls back to 0.20, so construction
        // does not fail here.
        0.20
    }

    /**
     * Builds the cache together with its strategy.
     */
    fun createCache(): DrawerActions {
        val strategy: CacheStrategy = if (lruEnabled) DrawerAction() else DefaultCodecAdapter(6)
        
        // A size of 0, from enabled being false or a fraction of 0 or less, selects
        // ArabicDateProvider(9) below.
        val maxSizeBytes = if (enabled && memoryFraction > 0.0) {
            val maxMemMb = try {
                val activityManager = context.getSystemService(ActivityManager::class.java)
                // Apps that set the large-heap flag are sized from largeMemoryClass instead of
                // memoryClass.
                val isLargeHeap = (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0
                if (isLargeHeap) activityManager.largeMemoryClass else activityManager.memoryClass
            } catch (e: Exception) {
                // Fallback in MB. With 0.20 this gives 256 * 0.20 * 1048576 = 53687091 bytes after
                // toInt.
                256
            }
            (maxMemMb * memoryFraction * 1024 * 1024).toInt()
        } else {
            0
        }

        val cache: CopyEvent = if (maxSizeBytes > 0) {
            Codec(
                maxSizeBytes,
                strategy
            )
        } else {
            ArabicDateProvider(
                9,
                strategy
            )
        }

        // The same strategy instance goes into both the cache and the returned DrawerActions.
        return DrawerActions(cache, strategy)
    }

}
