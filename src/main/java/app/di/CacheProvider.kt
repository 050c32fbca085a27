/*
 * Builds one of Coil's image caches for the application when invoked. Kind 0 yields an in-memory
 * cache, and any other kind yields a disk cache; each call builds a new instance.
 */
package app.di

import android.content.Context
import coil.disk.DiskCache.Builder as DiskCacheBuilder
import coil.memory.MemoryCache.Builder as MemoryCacheBuilder
import ir.obronix.android.ObronixApplication

internal class CacheProvider(
    private val application: ObronixApplication,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        val context = application as Context
        return if (kind == 0) {
            val builder = MemoryCacheBuilder(context)
            // Caps the memory cache at a tenth of the memory Coil sizes against.
            builder.maxSizePercent(0.1)
            builder.build()
        } else {
            val builder = DiskCacheBuilder()
            // The disk cache may use 3% of the available space, in an image_cache folder under the
            // app's cache directory.
            builder.maxSizePercent(0.03)
            builder.directory(context.cacheDir.resolve("image_cache"))
            builder.build()
        }
    }
}
