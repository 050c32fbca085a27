/*
 * Shows a full-screen alarm above the lock screen for an adhan or a reminder, with a looping
 * background video, prayer details and mute and close buttons. onCreate reads the alarm type from
 * the intent, sets the window so it can appear and wake the screen on a locked device, then builds
 * the Compose screen from the view model's UI state. onStart binds to AdhanAlarmService through
 * AdhanAlarmConnection, and onStop unbinds only while `bound` is true; the mute button reaches the
 * service through `service`. The activity supplies its own dependency component through
 * generatedComponent, built lazily from the application's component.
 */
package ir.obronix.android.feature.adhan.alarm

import app.adhan.alarm2.AdhanAlarmConnection
import app.adhan.alarm2.AdhanAlarmUiState
import app.adhan.alarm2.AdhanAlarmViewModel
import app.adhan.alarm2.AdhanNames
import app.adhan.alarm2.AlarmWindowUtils
import android.app.KeyguardManager
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import dagger.hilt.android.AndroidEntryPoint
import display.WindowUtils
import ir.obronix.android.R
import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService
import ir.obronix.android.feature.adhan.alarm.components.ContentItem
import keyguard.dismissKeyguard
import app.designsystem.component.OnLifecycleEvent
import app.content.AdhanTime
import app.content.CalendarDate
import prayertimes.DrawerAction
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import ir.obronix.android.core.designsystem.theme.ObronixTheme as AppTheme
import app.fonts.button
import presentation.AlarmButton

@AndroidEntryPoint
class AdhanAlarmActivity : ComponentActivity(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    /**
     * Stays null when the intent has no "adhanAlarmType" extra. In that case the heading's prayer
     * label is empty and the adhan video is played.
     */
    private var alarmType: DrawerAction? = null

    /**
     * Kept in Compose state so the mute button's label recomposes when it flips. It is a plain
     * field, so a recreated activity starts unmuted again.
     */
    val isMuted = mutableStateOf(false)

    private val viewModel: AdhanAlarmViewModel by viewModels()

    /** Set by AlarmActivityListener once the activity's component is ready. */
    @JvmField
    var injected = false

    /** The activity's component, on the Application's singleton graph. */
    private val component by lazy {
        // Both casts use `as`, so an application that is not a GeneratedComponentManager, or whose
        // component is not an app.di.AppModule, throws ClassCastException on first access.
        val appModule = (application as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent() as app.di.AppModule
        app.di.ActivityComponent(appModule, app.di.ComponentModule(appModule))
    }

    init {
        // Registered in the initializer so the listener is in place before onCreate makes the
        // context available and runs the listener.
        addOnContextAvailableListener(app.adhan.alarm2.AlarmActivityListener(this))
    }

    /**
     * The first call builds the lazy component, and every later call returns that same instance.
     */
    override fun generatedComponent(): Any = component

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // While this activity has focus, the hardware volume keys change the alarm stream rather
        // than the ringer or media volume.
        volumeControlStream = AudioManager.STREAM_ALARM

        intent.getStringExtra("adhanAlarmType")?.let {
            // valueOf needs an exact DrawerAction constant name. Any other string throws
            // IllegalArgumentException and onCreate fails.
            alarmType = DrawerAction.valueOf(it)
        }

        // From API 27 the lock-screen behaviour is set through the activity and the keyguard is
        // dismissed explicitly. Older releases use the deprecated window flags in one call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            AlarmWindowUtils.showOnLockScreen(this)
            AlarmWindowUtils.showOverLockScreen(this)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.dismissKeyguard(this)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        WindowUtils.setWindowFlags(window, false)
        setContent {
            ObronixTheme(darkTheme = false, dynamicColor = false) {
                // onClick finishes the activity, and onReady receives the new mute state from the
                // mute button.
                AdhanAlarmScreen(
                    onClick = { this.finish() },
                    onReady = { service?.setMuted(it) },
                    viewModel = viewModel
                )
            }
        }
    }

    var bound = false
    /**
     * Created along with the activity and given a reference to it, so the same connection object
     * is used for every bind and unbind.
     */
    val connection = AdhanAlarmConnection(this)
    var service: AdhanAlarmService? = null

    override fun onStart() {
        super.onStart()
        // BIND_AUTO_CREATE starts the service if it is not running. A new bind is made on every
        // onStart, paired with the unbind in onStop.
        Intent(this, AdhanAlarmService::class.java).also { intent ->
            bindService(intent, connection, BIND_AUTO_CREATE)
        }
    }

    override fun onStop() {
        super.onStop()
        if (bound) {
            unbindService(connection)
            bound = false
        }
    }

    @Composable
    private fun AdhanAlarmScreen(
        onClick: () -> Unit, onReady: (Boolean) -> Unit, viewModel: AdhanAlarmViewModel
    ) {
        // collectAsState recomposes the screen each time the view model emits a new UI state.
        val state by viewModel.uiState.collectAsState()
        AdhanAlarmScreen(state = state, onReady = onReady, onClick = onClick)
    }

    @Composable
    private fun AdhanAlarmScreen(
        state: AdhanAlarmUiState, onReady: (Boolean) -> Unit, onClick: () -> Unit
    ) {
        val currentAdhan = state.currentAdhan
        // The video, and further down the prayer details, are composed only while isReady is
        // false. Once it turns true, only the images and buttons stay on the dimmed background.
        if (!state.isReady) {
            AdhanBackgroundVideo()
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.45f))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(vertical = 24.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.image_adhan_alarm_header),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    contentScale = ContentScale.FillWidth
                )
                if (!state.isReady) {
                    // Each `!!` throws NullPointerException if its accessor returns null while
                    // isReady is still false.
                    AdhanInfoLayout(state.cityName()!!, state.todayDate()!!, currentAdhan()!!)
                    AdhansList(adhanTimes = state.adhanTimes()!!, currentAdhan = currentAdhan()!!)
                }
                // The weighted spacer takes all the free height, which pushes the prayer image,
                // the buttons and the footer to the bottom of the screen.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(R.drawable.image_adhan_alarm_prayer),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 32.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Flips the local mute flag first, then reports the new value through onReady.
                    // That means onReady receives true right after muting. The screen's onReady
                    // mutes the bound service; with none bound the change is dropped.
                    AlarmButton(
                        onClick = {
                            isMuted.value = !isMuted.value
                            onReady(isMuted.value)
                        },
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = 48.dp)
                            .border(1.dp, AppTheme.colors.accentColor, AppTheme.shapes.button)
                            .alpha(0.85f),
                        containerColor = AppTheme.colors.accentContainerColor
                    ) {
                        Text(
                            text = stringResource(if (isMuted.value) R.string.unmute else R.string.mute),
                            color = AppTheme.colors.contentColor
                        )
                    }
                    Spacer(modifier = Modifier.size(12.dp))
                    // Closing finishes the activity. That triggers onStop, which unbinds the
                    // service if it was bound.
                    AlarmButton(
                        onClick = onClick,
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = 48.dp)
                            .border(1.dp, AppTheme.colors.contentColor, AppTheme.shapes.button)
                            .alpha(0.85f),
                        containerColor = Color.Transparent
                    ) {
                        Text(
                            text = stringResource(R.string.close),
                            color = AppTheme.colors.contentColor
                        )
                    }
                }
                Image(
                    painter = painterResource(R.drawable.image_adhan_alarm_footer),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    contentScale = ContentScale.FillWidth
                )
            }
        }
    }

    @Composable
    private fun AdhanBackgroundVideo() {
        // Starts as the adhan video and is replaced below according to alarmType before the player
        // is given a media item.
        var videoUri = "asset:///adhan_background.mp4"
        // remember keeps a single player across recompositions. The DisposableEffect releases it
        // when this composable leaves the composition, for example when isReady becomes true.
        val exoPlayer = remember {
            ExoPlayer.Builder(this).build().apply {
                repeatMode = Player.REPEAT_MODE_ALL
            }
        }
        DisposableEffect(exoPlayer) {
            onDispose { exoPlayer.release() }
        }
        alarmType?.let {
            videoUri = when (it) {
                DrawerAction.ADHAN -> "asset:///adhan_background.mp4"
                DrawerAction.REMINDER -> "asset:///reminder_background.mp4"
            }
        }

        // Keyed on Unit, so this runs once each time the composable enters the composition. The
        // player loads whichever URI was chosen on that first pass and starts as soon as it is
        // ready.
        LaunchedEffect(Unit) {
            exoPlayer.setMediaItem(MediaItem.fromUri(videoUri))
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
        }
        // Pauses the video when the activity pauses and plays it again on resume. All other
        // lifecycle events are ignored.
        OnLifecycleEvent { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> exoPlayer.pause()
                Lifecycle.Event.ON_RESUME -> exoPlayer.play()
                else -> {}
            }
        }
        // The factory creates the view once, and update attaches the remembered player on every
        // recomposition.
        AndroidView(
            factory = { context ->
                PlayerView(context).apply {
                    // Hides playback controls, so the video runs as a plain background.
                    useController = false
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { it.player = exoPlayer }
        )
    }

    @Composable
    private fun AdhanInfoLayout(
        city: String,
        todayDate: CalendarDate,
        currentAdhan: AdhanTime,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 48.dp, bottom = 24.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // For a reminder, the adhan name is placed inside the reminder string. With no
                // alarm type, the format below gets an empty label and still includes the city.
                val locationIndicatorText = when (alarmType) {
                    null -> ""
                    DrawerAction.ADHAN -> AdhanNames.getAdhanName(currentAdhan.type, context = LocalContext.current)
                    DrawerAction.REMINDER -> stringResource(
                        R.string.reminder,
                        AdhanNames.getAdhanName(currentAdhan.type, context = LocalContext.current)
                    )
                }
                val textToShow =
                    stringResource(R.string.adhan_time_with_location_format, locationIndicatorText, city)
                Text(
                    text = textToShow,
                    color = AppTheme.colors.contentColor,
                    fontWeight = FontWeight.Bold,
                    style = AppTheme.typography.h6.copy(lineHeight = 32.sp)
                )
                Spacer(modifier = Modifier.size(12.dp))
                // Builds the date from its parts, joined by single spaces in the order day, month
                // name, year.
                val dateText = "${todayDate.day} ${todayDate.monthName} ${todayDate.year}"
                Text(
                    text = dateText,
                    color = AppTheme.colors.contentColor,
                    fontWeight = FontWeight.Bold,
                    style = AppTheme.typography.body1
                )
            }
        }
    }

    @Composable
    private fun AdhansList(
        currentAdhan: AdhanTime,
        adhanTimes: List<AdhanTime>
    ) {

        // Despite the name, this holds the current Context, which is passed to every item.
        val configuration = LocalContext.current
        val scrollState = rememberLazyListState()
        // Brings the current adhan into view whenever it changes
        LaunchedEffect(currentAdhan) {
            // indexOf compares items with equals and gives -1 when the current adhan is not in the
            // list; in that case no scroll happens.
            val index = adhanTimes.indexOf(currentAdhan)
            if (index >= 0) {
                scrollState.animateScrollToItem(index)
            }
        }
        // The 100dp horizontal content padding lets the first and last items scroll in from the
        // edges toward the middle of the row.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = scrollState,
            contentPadding = PaddingValues(horizontal = 100.dp)
        ) {
            items(adhanTimes) { adhanTime ->
                ContentItem(
                    adhanTime = adhanTime,
                    currentAdhan = currentAdhan,
                    context = configuration
                )
            }
        }

    }

    /**
     * Applies the lock-screen window settings again when the window attaches. Below API 27 it adds
     * only show-when-locked and turn-screen-on, leaving out keyguard dismissal and keep-screen-on.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            AlarmWindowUtils.showOnLockScreen(this)
            AlarmWindowUtils.showOverLockScreen(this)
        } else {
            @Suppress("DEPRECATION") window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
    }

}
