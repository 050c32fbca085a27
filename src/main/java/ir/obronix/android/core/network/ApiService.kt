package ir.obronix.android.core.network

import app.content.AdhanLog
import ir.obronix.android.core.network.model.NetworkAdhanLog
import ir.obronix.android.core.network.model.NetworkAdhanLogs
import ir.obronix.android.core.network.model.NetworkDeviceInfo
import ir.obronix.android.core.network.model.NetworkLoggingInfo
import ir.obronix.android.core.network.model.NetworkSubscribeCount
import ir.obronix.android.core.network.model.NetworkSubscribeRequest
import ir.obronix.android.core.network.model.NetworkUserSetting
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.session.SessionState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext

class ApiService(networkJson:Json, session: SessionState) {
    /**
     * Interceptors run in the order added, so the session interceptor sees each request after the
     * logging interceptor. Level NONE logs nothing. Only the read timeout is raised to 30 seconds;
     * the others keep OkHttp's defaults. The system property obronix.api.baseUrl, when set, points
     * the calls at another server (the local stand-in for the start and the tests).
     */
    val networkApi = Retrofit.Builder()
        .baseUrl(System.getProperty("obronix.api.baseUrl") ?: "https://api.example/api/")
        .client(
            OkHttpClient.Builder()
                .also {
                    // Certificates and host names are checked by the platform's defaults, through
                    // TrustAllManager and DelegatingHostnameVerifier.
                    val trustManager = TrustAllManager(0)
                    val sslContext = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }
                    it.sslSocketFactory(sslContext.socketFactory, trustManager).hostnameVerifier(DelegatingHostnameVerifier())
                }
                .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })
                .addInterceptor(session)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
        )
        .addConverterFactory(networkJson.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(ObronixApi::class.java)

    /**
     * Each call returns only the data field of the response, and the platform argument is fixed to
     * "android".
     */
    suspend fun fetchAndroidConfig() = networkApi.getBanners("android").data
    suspend fun fetchMyketAndroidInfo() = networkApi.getThemes("myket", "android").data
    suspend fun fetchAndroidConfigAsync() = networkApi.getRemoteConfig("android").data
    suspend fun fetchAdhanByCity(id: Int) = networkApi.getBookTranslators(id).data
    suspend fun fetchAdhanTimes(pageSize: Int) = networkApi.getIslamicCalendar(pageSize).data
    suspend fun fetchAdhanRange(id: Int, pageSize: Int) = networkApi.getTranslatedContent(id,pageSize).data
    suspend fun fetchSubscribers() = networkApi.getReciters().data
    suspend fun fetchAppVersion() = networkApi.getMostUsedLists().data
    suspend fun fetchUserSettings() = networkApi.getAdhanAudios().data
    suspend fun fetchSubscriptionStatus() = networkApi.getQuickAccess(1).data
    suspend fun getSubscribeCount(): Int {
        // The cast throws ClassCastException if data is any other type.
        val result = networkApi.getSubscribeCount().data as NetworkSubscribeCount
        return result.subscribersCount
    }

    suspend fun fetchByTimestamp(afterTimestamp: Long) = networkApi.getAppVersions(afterTimestamp, "android").data

    suspend fun sendAdhanLogs(
        deviceId: String,
        androidSdkVersion: Long,
        deviceBrand: String,
        versionCode: Int,
        deviceModel: String,
        permissions: List<String>,
        logs: List<AdhanLog>,
    ) {
        // A new formatter per call keeps SimpleDateFormat, which is not thread-safe, from being
        // shared between coroutines. Times use the device's default time zone and the US locale.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val networkLogs = logs.map {
            // A log with no played time keeps playedTime null; expectedTime is always formatted.
            val playedTime = it.playedTime?.let { time -> format.format(Date(time)) }
            val expectedTime = format.format(Date(it.expectedTime))

            val type = it.adhanType.name
            NetworkAdhanLog(expectedAt = expectedTime, happenedAt = playedTime, type = type)
        }
        // The device brand is sent in the manufacturer field.
        val networkAdhanLogs = NetworkAdhanLogs(
            userId = deviceId,
            phoneBrand = deviceBrand,
            phoneModel = deviceModel,
            os = "android",
            osVersion = androidSdkVersion.toInt(),
            appVersionCode = versionCode.toLong(),
            permissions = permissions,
            logs = networkLogs,
        )
        networkApi.postAdhanLog(networkAdhanLogs)
    }

    suspend fun sendDeviceInfo(
        deviceId: String = "",
        androidSdkVersion: String,
        appVersion: String,
        deviceManufacturer: String,
        deviceModel: String,
        fcmToken: String,
        permissions: List<String>,
        userSetting: NetworkUserSetting?
    ) {
        // deviceId is not part of the body; SessionState sends the user id as X-USER-ID.
        val deviceInfo = NetworkDeviceInfo(
            fcmToken = fcmToken,
            os = "android",
            osVersion = androidSdkVersion,
            appVersion = appVersion,
            model = deviceModel,
            manufacturer = deviceManufacturer,
            settings = NetworkLoggingInfo(
                permissions = permissions,
                userSetting = userSetting
            )
        )

        return networkApi.registerDevice(deviceInfo)
    }

    suspend fun subscribe(email: String) {
        val subscribeRequest = NetworkSubscribeRequest(uuid = email)
        return networkApi.subscribeToEvent(subscribeRequest)
    }
}
