package ir.obronix.android.core.network

import ir.obronix.android.core.network.model.IslamicCalendarSyncResponse
import ir.obronix.android.core.network.model.NetworkAdhanAudio
import ir.obronix.android.core.network.model.NetworkAdhanLogs
import ir.obronix.android.core.network.model.NetworkBookTranslator
import ir.obronix.android.core.network.model.NetworkDeviceInfo
import ir.obronix.android.core.network.model.NetworkDynamicBanners
import ir.obronix.android.core.network.model.NetworkQuickAccess
import ir.obronix.android.core.network.model.NetworkRemoteConfig
import ir.obronix.android.core.network.model.NetworkSubscribeCount
import ir.obronix.android.core.network.model.NetworkSubscribeRequest
import ir.obronix.android.core.network.model.NetworkTranslatedContent
import ir.obronix.android.core.network.model.NetworkVersion
import ir.obronix.android.core.network.model.mostUsedList.NetworkMostUsedListData
import ir.obronix.android.core.network.model.reciter.NetworkReciters
import ir.obronix.android.core.network.model.reciter.NetworkThemes
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit API declared as suspend functions.
 */
interface ObronixApi {
    @GET("most-used-lists")
    suspend fun getMostUsedLists(): NetworkResponse<List<NetworkMostUsedListData>>

    @GET("configs")
    suspend fun getRemoteConfig(@Query("os") os: String): NetworkResponse<NetworkRemoteConfig>

    /**
     * Both code and os are sent as query parameters, so the server can select versions for this
     * build and platform.
     */
    @GET("app-versions")
    suspend fun getAppVersions(@Query("code") code: Long, @Query("os") os: String): NetworkResponse<List<NetworkVersion>>

    @GET("quick-access")
    suspend fun getQuickAccess(@Query("dataVersion") version: Int): NetworkResponse<List<NetworkQuickAccess>>

    /**
     * This is the only versioned path, under v1. The version query parameter carries the data
     * version the client already has.
     */
    @GET("v1/islamic-calendar")
    suspend fun getIslamicCalendar(@Query("version") version: Int): NetworkResponse<IslamicCalendarSyncResponse>

    @GET("banners")
    suspend fun getBanners(@Query("os") os: String): NetworkResponse<NetworkDynamicBanners>

    @GET("themes")
    suspend fun getThemes(@Query("market") market: String, @Query("os") os: String): NetworkResponse<NetworkThemes>

    /**
     * Only completion is reported back, so no response body is read.
     */
    @POST("devices")
    suspend fun registerDevice(@Body dto: NetworkDeviceInfo)

    @GET("reciters")
    suspend fun getReciters(): NetworkResponse<NetworkReciters>


    /**
     * Both path segments must be filled. With bookId 3 and translatorId 7 the request path becomes
     * books/3/translations/7.
     */
    @GET("books/{bookId}/translations/{translatorId}")
    suspend fun getTranslatedContent(@Path("bookId") bookId: Int, @Path("translatorId") translatorId: Int): NetworkResponse<List<NetworkTranslatedContent>>

    @GET("books/{id}/translations")
    suspend fun getBookTranslators(@Path("id") id: Int): NetworkResponse<List<NetworkBookTranslator>>

    /**
     * The event id 1 is fixed in both event paths.
     */
    @GET("events/1")
    suspend fun getSubscribeCount(): NetworkResponse<NetworkSubscribeCount>

    /**
     * Retrofit has no void service methods, so this one suspends like the others.
     */
    @POST("events/1/subscribe")
    suspend fun subscribeToEvent(@Body request: NetworkSubscribeRequest)

    @POST("debug/adhan-log")
    suspend fun postAdhanLog(@Body request: NetworkAdhanLogs)

    @GET("static/azans")
    suspend fun getAdhanAudios(): NetworkResponse<List<NetworkAdhanAudio>>
}
