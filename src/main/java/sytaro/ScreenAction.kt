package sytaro

import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adhan.SettingRepository
import app.content.CompassState
import app.content.Coordinate
import app.sensors.CompassSensor
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The qibla finder's view model: the chosen place from the settings, the qibla's bearing from it,
 * and the heading that the compass sensor reports while the screen is resumed.
 */
class ScreenAction(settings: SettingRepository, private val sensor: CompassSensor) : ViewModel() {
    private val mutableUiState = MutableStateFlow(SytaRoUiState())
    val uiState: StateFlow<SytaRoUiState> = mutableUiState

    private val mutableCompassState = MutableStateFlow(CompassState(0f, 0f, SensorManager.SENSOR_STATUS_UNRELIABLE, false))
    val compassState: StateFlow<CompassState> = mutableCompassState

    init {
        sensor.listener.onAccuracy = SensorDirectionUpdater(this, 0)
        sensor.listener.onOrientation = SensorDirectionUpdater(this, 1)
        settings.coordinate.onEach { district ->
            mutableUiState.update { it.copy(location = district) }
            mutableCompassState.update { it.copy(qiblaDirection = qiblaBearing(district.coordinate)) }
        }.launchIn(viewModelScope)
    }

    /** Listens to the accelerometer and the magnetometer; a device without either cannot show the heading. */
    fun onResume() {
        val manager = sensor.sensorManager.value as SensorManager
        val accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val magnetometer = manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        if (accelerometer == null || magnetometer == null) {
            mutableCompassState.update { it.copy(isSensorUnsupported = true) }
            return
        }
        manager.registerListener(sensor.listener, accelerometer, SensorManager.SENSOR_DELAY_GAME)
        manager.registerListener(sensor.listener, magnetometer, SensorManager.SENSOR_DELAY_GAME)
    }

    fun onPause() {
        (sensor.sensorManager.value as SensorManager).unregisterListener(sensor.listener)
    }

    fun onAccuracyChanged(accuracy: Int) {
        mutableCompassState.update { it.copy(sensorAccuracy = accuracy) }
    }

    fun onHeadingChanged(degree: Float) {
        mutableCompassState.update { it.copy(compassDegree = degree) }
    }

    override fun onCleared() {
        onPause()
    }

    companion object {
        private val KAABA = Coordinate(21.4225, 39.8262)

        /** The initial great-circle bearing from [from] to the Kaaba, in degrees clockwise from north (0..360). */
        fun qiblaBearing(from: Coordinate): Float {
            val lat = Math.toRadians(from.latitude)
            val kaabaLat = Math.toRadians(KAABA.latitude)
            val deltaLon = Math.toRadians(KAABA.longitude - from.longitude)
            val y = sin(deltaLon) * cos(kaabaLat)
            val x = cos(lat) * sin(kaabaLat) - sin(lat) * cos(kaabaLat) * cos(deltaLon)
            return ((Math.toDegrees(atan2(y, x)) + 360.0) % 360.0).toFloat()
        }
    }
}
