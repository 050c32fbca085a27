/*
 * Bundles several unrelated roles into one class. Each constructor fills the shared slots with the
 * objects of one role, and that role's methods cast the slots back, so a method from another role
 * fails with ClassCastException. The roles are: wrapping subtitle tracks for an extractor output,
 * DRM key and provisioning requests, media session resumption callbacks, job replacement under a
 * mutex, coalesced update posts on a handler, spatializer listening, and a mode string. Slots the
 * chosen constructor leaves unset keep their defaults.
 */
@file:Suppress("UNCHECKED_CAST")

package app.book

import app.core.util.JobOwner
import media.codec.Handlers
import app.navigation.Controller
import app.callbacks.TaskRunnable
import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.opengl.Matrix
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.SparseArray
import androidx.media3.exoplayer.drm.MediaDrmCallbackException
import e7.TimedValueQueue
import f6.SpatializerListener
import f6.TrackSelector
import h7.SubtitleParserFactory
import h7.SubtitleTrackOutput
import io.sentry.q4_2
import io.sentry.x3_2
import java.util.Collections
import java.util.UUID
import k6.ExtractorOutput
import k6.SeekMap
import k6.TrackOutput
import kc.RegularMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import m5.Commands
import m5.DrmSchemes
import app.compat.AudioServices
import app.util2.FutureCallback
import p5.Checks
import p5.Clock
import p5.HandlerWrapper
import p5.Logger
import p5.Utils
import qe.Options
import s5.DataSourceFactory
import s5.DataSpec
import app.dispatch2.ControllerInfo
import app.dispatch2.DispatchExecutor
import app.dispatch2.SessionImpl
import app.dispatch2.SessionUtils
import app.dispatch2.StartItems
import w5.StateListener
import w5.StateTracker
import app.content.HttpUtils
import z5.KeyRequest
import z5.ProvisionRequest

// The slots below are shared; what they hold depends on the constructor that built the instance.
open class PlaybackSupport : ExtractorOutput, FutureCallback<Any?> {

    /**
     * setOptions overwrites this slot with a q4_2 value, whatever role the instance has.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Because this is a val, every constructor, and each branch of the variant one, assigns it
     * exactly once; the other three slots can change after construction.
     */
    @JvmField
    val helper: Any?

    @JvmField
    var flag: Boolean = false

    @JvmField
    var state: Any? = null

    /**
     * Variant 5 holds two 16-float matrices and a TimedValueQueue. Variant 8 holds two lists and
     * Options(9). Any other value gives a null delegate, x3_2.AUTO, and the mode string "manual"
     * that getMode returns.
     */
    constructor(variant: Int) {
        when (variant) {
            5 -> {
                delegate = FloatArray(16)
                helper = FloatArray(16)
                state = TimedValueQueue()
                return
            }
            8 -> {
                val first = ArrayList<Any?>()
                val options = Options(9)
                val second = ArrayList<Any?>()
                flag = false
                delegate = first
                helper = options
                state = second
                return
            }
            else -> {
                delegate = null
                helper = x3_2.AUTO
                flag = false
                state = "manual"
                return
            }
        }
    }

    constructor(controller: Controller) {
        delegate = controller
        helper = Handlers(28)
        state = ArrayList<Any?>()
    }

    constructor(output: ExtractorOutput, parserFactory: SubtitleParserFactory) {
        delegate = output
        helper = parserFactory
        state = SparseArray<SubtitleTrackOutput>()
    }

    /**
     * The state slot gets a handler on looper, which dispatchPendingUpdate posts to; the
     * StateTracker gets a separate handler on trackerLooper.
     */
    constructor(context: Context, looper: Looper, trackerLooper: Looper, listener: StateListener, clock: Clock) {
        delegate = context.applicationContext
        state = clock.createHandler(looper, null)
        helper = StateTracker(this, clock.createHandler(trackerLooper, null), listener)
    }

    /**
     * force is stored in flag and lets replaceJob cancel a job that is still active instead of
     * refusing.
     */
    constructor(owner: JobOwner, force: Boolean) {
        delegate = owner
        flag = force
        helper = Mutex()
    }

    constructor(defaultLicenseUrl: String?, forceDefaultLicenseUrl: Boolean, dataSourceFactory: DataSourceFactory) {
        // Forcing the default URL requires a non-empty one, so force true with a null URL fails
        // this check.
        Checks.checkArgument(!forceDefaultLicenseUrl || !TextUtils.isEmpty(defaultLicenseUrl))
        delegate = dataSourceFactory
        helper = defaultLicenseUrl
        flag = forceDefaultLicenseUrl
        state = HashMap<String, String>()
    }

    /**
     * Stores what onSuccess and onFailure need; play decides whether either of them calls
     * startPlayback.
     */
    constructor(session: SessionImpl, controller: ControllerInfo, play: Boolean, commands: Commands) {
        state = session
        delegate = controller
        flag = play
        helper = commands
    }

    constructor(context: Context?, trackSelector: TrackSelector, disabled: Boolean?) {
        val manager: AudioManager? = if (context == null) {
            null
        } else {
            AudioServices.getAudioManager(context)
        }
        // The spatializer is used only when an AudioManager exists and disabled is null or false.
        // Otherwise every slot ends up null or false.
        if (manager != null && (disabled == null || !disabled)) {
            val spatializer = manager.spatializer
            delegate = spatializer
            // flag is true for any immersive audio level other than 0.
            flag = spatializer.immersiveAudioLevel != 0
            val listener = SpatializerListener(trackSelector)
            state = listener
            // The constructing thread must have a Looper. The listener is registered with a
            // DispatchExecutor built on a handler for that thread.
            val looper = Looper.myLooper()
            Checks.checkNotNull(looper)
            val handler = Handler(looper!!)
            helper = handler
            spatializer.addOnSpatializerStateChangedListener(DispatchExecutor(3, handler), listener)
            return
        }
        delegate = null
        flag = false
        helper = null
        state = null
    }

    override fun track(id: Int, type: Int): TrackOutput {
        val outputs = state as SparseArray<SubtitleTrackOutput>
        val output = delegate as ExtractorOutput
        // Only text tracks (type 3) get wrapped; any other track is passed straight through.
        if (type != 3) {
            // Records that a non-text track exists; endTracks later passes this to the subtitle
            // outputs.
            flag = true
            return output.track(id, type)
        }
        // There is one wrapper per id: calling track(2, 3) twice returns the same
        // SubtitleTrackOutput, and only the first call asks the delegate for a track.
        val existing = outputs.get(id) as SubtitleTrackOutput?
        if (existing != null) {
            return existing
        }
        val created = SubtitleTrackOutput(output.track(id, type), helper as SubtitleParserFactory)
        outputs.put(id, created)
        return created
    }

    override fun onSuccess(result: Any?) {
        val items = result as StartItems
        val session = state as SessionImpl
        val controller = delegate as ControllerInfo
        val play = flag
        val commands = helper as Commands
        // Items are set and the play-button action runs first; with play false, startPlayback is
        // never called.
        SessionUtils.setMediaItems(session.player, items)
        Utils.handlePlayButtonAction(session.player)
        if (play) {
            session.startPlayback(controller, commands)
        }
    }

    @Throws(MediaDrmCallbackException::class)
    fun executeKeyRequest(uuid: UUID, request: KeyRequest): ByteArray {
        var url = request.licenseServerUrl
        // The default URL is used when forced or when the request has none. For example, flag
        // false with an empty request URL falls back to helper, while a non-empty request URL with
        // flag false is used as is.
        if (flag || TextUtils.isEmpty(url)) {
            url = helper as String?
        }
        if (!TextUtils.isEmpty(url)) {
            val headers = HashMap<String, String>()
            val playReady = DrmSchemes.PLAYREADY_UUID
            // The content type follows the DRM scheme: XML for PlayReady, JSON for ClearKey, and
            // an octet stream for any other.
            headers["Content-Type"] = if (playReady == uuid) {
                "text/xml"
            } else if (DrmSchemes.CLEARKEY_UUID == uuid) {
                "application/json"
            } else {
                "application/octet-stream"
            }
            if (playReady == uuid) {
                headers["SOAPAction"] = "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense"
            }
            val requestProperties = state as HashMap<String, String>
            // Extra request properties are copied while holding the map's monitor. They are added
            // after the fixed headers, so a property with the same name replaces them.
            synchronized(requestProperties) {
                headers.putAll(requestProperties)
            }
            return HttpUtils.executePost((delegate as DataSourceFactory).createDataSource(), url, request.data, headers)
        }
        // Reached only when neither URL is non-empty; the thrown exception carries an empty-URI
        // DataSpec and a cause naming the missing license URL.
        val emptyHeaders = Collections.emptyMap<String, String>()
        val uri = Uri.EMPTY
        Checks.checkStateNotNull("The uri must be set.", uri)
        val dataSpec = DataSpec(uri, 0L, 1, null, emptyHeaders, 0L, -1L, null, 0)
        val responseHeaders = RegularMap.EMPTY
        val cause = IllegalStateException("No license URL")
        throw MediaDrmCallbackException(dataSpec, uri, responseHeaders, 0L, cause)
    }

    override fun onFailure(t: Throwable) {
        val session = state as SessionImpl
        if (t is UnsupportedOperationException) {
            Logger.warn(
                "MediaSessionImpl",
                "UnsupportedOperationException: Make sure to implement MediaSession.Callback.onPlaybackResumption() if you add a media button receiver to your manifest or if you implement the recent media item contract with your MediaLibraryService.",
                t
            )
        } else {
            Logger.error(
                "MediaSessionImpl",
                "Failure calling MediaSession.Callback.onPlaybackResumption(): " + t.message,
                t
            )
        }
        // Even after a failure the play-button action runs, and when flag is set playback starts
        // without new items being set.
        Utils.handlePlayButtonAction(session.player)
        if (flag) {
            session.startPlayback(delegate as ControllerInfo, helper as Commands)
        }
    }

    @Throws(MediaDrmCallbackException::class)
    fun executeProvisionRequest(request: ProvisionRequest): ByteArray {
        // The request data is decoded as UTF-8 and appended to the default URL as the
        // signedRequest parameter; the POST sends no body and no headers.
        val url = request.defaultUrl + "&signedRequest=" + Utils.fromUtf8Bytes(request.data)
        return HttpUtils.executePost(
            (delegate as DataSourceFactory).createDataSource(),
            url,
            null,
            Collections.emptyMap<String, String>()
        )
    }

    fun getMode(): String? {
        return state as String?
    }

    suspend fun clearJob(job: Job) {
        (helper as Mutex).withLock {
            // Identity check: only the job currently stored is cleared, so passing a job that was
            // already replaced leaves the newer one in place.
            if (job === state as Job?) {
                state = null
            }
        }
    }

    fun requestUpdate() {
        flag = true
    }

    fun dispatchPendingUpdate() {
        val handler = state as HandlerWrapper
        if (!flag) {
            return
        }
        // Posts at most one task per batch of requests: two requestUpdate calls before a dispatch
        // produce one post, and flag is cleared after posting.
        handler.post(TaskRunnable(29, this))
        flag = false
    }

    fun setMode(mode: String?) {
        state = mode
    }

    fun setOptions(options: q4_2?) {
        delegate = options
    }

    /**
     * Sets the shared flag. On a subtitle-wrapping instance, this makes endTracks mark every
     * subtitle output as having other tracks present.
     */
    fun enable() {
        flag = true
    }

    /** Makes [job] the current one, cancelling and awaiting the previous job; returns false if the active job must be kept. */
    suspend fun replaceJob(job: Job): Boolean {
        (helper as Mutex).withLock {
            // An active job is kept unless flag is set; a finished or cancelled job is always
            // replaced.
            val current = state as Job?
            if (current != null && current.isActive && !flag) {
                return false
            }
            if (current != null) {
                // The old job is cancelled with a JobReplacedException naming the owner, then
                // joined while the mutex is held. The new job is stored only after the old one
                // completes, and concurrent calls wait their turn.
                current.cancel(JobReplacedException(delegate as JobOwner))
                current.join()
            }
            state = job
            return true
        }
    }

    override fun endTracks() {
        val outputs = state as SparseArray<*>
        (delegate as ExtractorOutput).endTracks()
        // The delegate is told first. Then, if any non-text track was seen, every subtitle output
        // is marked as having other tracks present.
        if (flag) {
            for (i in 0 until outputs.size()) {
                (outputs.valueAt(i) as SubtitleTrackOutput).otherTracksPresent = true
            }
        }
    }

    override fun seekMap(seekMap: SeekMap) {
        (delegate as ExtractorOutput).seekMap(seekMap)
    }

    companion object {
        /** Writes into [recenterMatrix] the rotation about the Y axis taken from [rotationMatrix]. */
        @JvmStatic
        fun computeRecenterMatrix(recenterMatrix: FloatArray, rotationMatrix: FloatArray) {
            Matrix.setIdentityM(recenterMatrix, 0)
            // In column-major order, entries 8 and 10 are the X and Z parts of the third column;
            // they are scaled to a unit vector to give the cosine and sine.
            val m10 = rotationMatrix[10]
            val m8 = rotationMatrix[8]
            val length = Math.sqrt((m8 * m8 + m10 * m10).toDouble()).toFloat()
            val cos = rotationMatrix[10] / length
            // For example, m8 = 3 and m10 = 4 give length 5, so entries 0 and 10 become 0.8, entry
            // 2 becomes 0.6 and entry 8 becomes -0.6; every other entry keeps its identity value.
            recenterMatrix[0] = cos
            val sin = rotationMatrix[8]
            recenterMatrix[2] = sin / length
            recenterMatrix[8] = -sin / length
            recenterMatrix[10] = cos
        }
    }
}
