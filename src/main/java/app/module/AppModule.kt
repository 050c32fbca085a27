package app.module

import android.content.Context
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import app.database.migrations.AppModule as DatabaseModule

/**
 * The audio service's player, under the names AudioServiceBase calls: the Hilt module
 * (app.database.migrations.AppModule) builds it.
 */
object AppModule {
    /** A player builder whose media read through [cache], the audio cache's data source factory. */
    @JvmStatic
    fun createDataSourceFactory(context: Context, cache: CacheDataSource.Factory): ExoPlayer.Builder =
        DatabaseModule.createExoPlayerBuilder(context, cache)

    @JvmStatic
    fun createPlayer(builder: ExoPlayer.Builder): ExoPlayer = DatabaseModule.createExoPlayer(builder)
}
