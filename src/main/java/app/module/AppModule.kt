package app.module

import android.content.Context
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory

/** Builds the audio service's player: its media is read through [Cache] ahead of the file or network source. */
object AppModule {
    /** A player builder whose media sources read through a cache data source over [cache]. */
    @JvmStatic
    fun createDataSourceFactory(context: Context, cache: Cache): ExoPlayer.Builder =
        ExoPlayer.Builder(context).setMediaSourceFactory(
            DefaultMediaSourceFactory(CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))),
        )

    @JvmStatic
    fun createPlayer(builder: ExoPlayer.Builder): ExoPlayer = builder.build()
}
