package ir.obronix.android.core.network;

import kotlin.Unit;

import ir.obronix.android.core.network.model.IslamicCalendarSyncResponse;
import ir.obronix.android.core.network.model.NetworkAdhanAudio;
import ir.obronix.android.core.network.model.NetworkAdhanLogs;
import ir.obronix.android.core.network.model.NetworkBookTranslator;
import ir.obronix.android.core.network.model.NetworkDeviceInfo;
import ir.obronix.android.core.network.model.NetworkDynamicBanners;
import ir.obronix.android.core.network.model.NetworkQuickAccess;
import ir.obronix.android.core.network.model.NetworkRemoteConfig;
import ir.obronix.android.core.network.model.NetworkSubscribeCount;
import ir.obronix.android.core.network.model.NetworkSubscribeRequest;
import ir.obronix.android.core.network.model.NetworkTranslatedContent;
import ir.obronix.android.core.network.model.NetworkVersion;
import ir.obronix.android.core.network.model.mostUsedList.NetworkMostUsedListData;
import ir.obronix.android.core.network.model.reciter.NetworkReciters;
import ir.obronix.android.core.network.model.reciter.NetworkThemes;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit-style API declared as suspend functions. The trailing Continuation parameter receives
 * the result.
 */
interface ObronixApi {
    @GET("most-used-lists")
    Object getMostUsedLists(Continuation<? super NetworkResponse<List<NetworkMostUsedListData>>> continuation);

    @GET("configs")
    Object getRemoteConfig(@Query("os") String os, Continuation<? super NetworkResponse<NetworkRemoteConfig>> continuation);

    /**
     * Both code and os are sent as query parameters, so the server can select versions for this
     * build and platform.
     */
    @GET("app-versions")
    Object getAppVersions(@Query("code") long code, @Query("os") String os, Continuation<? super NetworkResponse<List<NetworkVersion>>> continuation);

    @GET("quick-access")
    Object getQuickAccess(@Query("dataVersion") int version, Continuation<? super NetworkResponse<List<NetworkQuickAccess>>> continuation);

    /**
     * This is the only versioned path, under v1. The version query parameter carries the data
     * version the client already has.
     */
    @GET("v1/islamic-calendar")
    Object getIslamicCalendar(@Query("version") int version, Continuation<? super NetworkResponse<IslamicCalendarSyncResponse>> continuation);

    @GET("banners")
    Object getBanners(@Query("os") String os, Continuation<? super NetworkResponse<NetworkDynamicBanners>> continuation);

    @GET("themes")
    Object getThemes(@Query("market") String market, @Query("os") String os, Continuation<? super NetworkResponse<NetworkThemes>> continuation);

    /**
     * Only completion is reported back, so no response body is read.
     */
    @POST("devices")
    Object registerDevice(@Body NetworkDeviceInfo dto, Continuation<? super Unit> continuation);

    @GET("reciters")
    Object getReciters(Continuation<? super NetworkResponse<NetworkReciters>> continuation);


    /**
     * Both path segments must be filled. With bookId 3 and translatorId 7 the request path becomes
     * books/3/translations/7.
     */
    @GET("books/{bookId}/translations/{translatorId}")
    Object getTranslatedContent(@Path("bookId") int bookId, @Path("translatorId") int translatorId, Continuation<? super NetworkResponse<List<NetworkTranslatedContent>>> continuation);

    @GET("books/{id}/translations")
    Object getBookTranslators(@Path("id") int id, Continuation<? super NetworkResponse<List<NetworkBookTranslator>>> continuation);

    /**
     * The event id 1 is fixed in both event paths.
     */
    @GET("events/1")
    Object getSubscribeCount(Continuation<? super NetworkResponse<NetworkSubscribeCount>> continuation);

    /**
     * Declared as a plain method with no continuation, so it is not a suspend call.
     */
    @POST("events/1/subscribe")
    void subscribeToEvent(@Body NetworkSubscribeRequest request);

    @POST("debug/adhan-log")
    Object postAdhanLog(@Body NetworkAdhanLogs request, Continuation<? super Unit> continuation);

    @GET("static/azans")
    Object getAdhanAudios(Continuation<? super NetworkResponse<List<NetworkAdhanAudio>>> continuation);
}
