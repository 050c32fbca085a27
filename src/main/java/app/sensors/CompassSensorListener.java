/*
 * Turns accelerometer and magnetometer readings into a smoothed compass heading. Each event
 * updates one of two cached vectors. Both vectors then feed SensorManager to produce a rotation
 * matrix and an azimuth, which is converted to degrees in the range 0 to 360. The heading is
 * smoothed against the previous value kept in an AzimuthHolder and passed to onOrientation.
 * Accuracy changes go straight to onAccuracy.
 */
package app.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import sytaro.SensorDirectionUpdater;

public final class CompassSensorListener implements SensorEventListener {
    /**
     * The last reading from each sensor persists across events, so every heading uses the newest
     * value of both. Until a sensor has reported, its array stays zero.
     */
    public final float[] geomagnetic = new float[3];
    public final float[] acceleration = new float[3];
    public final float[] rotationMatrix = new float[9];
    public final float[] orientation = new float[3];
    public final AzimuthHolder smoothed;
    public SensorDirectionUpdater onAccuracy;
    public SensorDirectionUpdater onOrientation;

    public CompassSensorListener() {
        AzimuthHolder azimuthHolder = new AzimuthHolder();
        // NaN marks that no heading has been recorded yet.
        azimuthHolder.lastAzimuth = Float.NaN;
        this.smoothed = azimuthHolder;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        SensorDirectionUpdater qiblaDirectionChanger = this.onAccuracy;
        if (qiblaDirectionChanger != null) {
            qiblaDirectionChanger.invoke(accuracy);
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float[] acceleration = this.acceleration;
        float[] geomagnetic = this.geomagnetic;
        if (event != null) {
            int type = event.sensor.getType();
            // Type 1 is the accelerometer and type 2 is the magnetic field sensor. Other types
            // change neither array but still trigger a recomputation.
            if (type != 1) {
                if (type == 2) {
                    System.arraycopy(event.values, 0, geomagnetic, 0, 3);
                }
            } else {
                System.arraycopy(event.values, 0, acceleration, 0, 3);
            }
        }

        float[] rotationMatrix = this.rotationMatrix;
        SensorManager.getRotationMatrix(rotationMatrix, (float[]) null, acceleration, geomagnetic);

        float[] orientation = this.orientation;
        SensorManager.getOrientation(rotationMatrix, orientation);

        float fullCircle = 360;
        float azimuth = (float) Math.toDegrees(orientation[0]);
        // Adding 360 before the modulo maps the range -180 to 180 into 0 to 360; for example, -90
        // becomes 270.
        azimuth = (azimuth + fullCircle) % fullCircle;
        AzimuthHolder smoothed = this.smoothed;

        // Smooth the heading; changes of at most one degree keep the previous value
        if (Float.isNaN(smoothed.lastAzimuth)) {
            smoothed.lastAzimuth = azimuth;
        } else if (Math.abs(shortestDelta(azimuth - smoothed.lastAzimuth)) > 1.0f) {
            float previous = smoothed.lastAzimuth;
            // Moves 15% of the way toward the new reading, the short way around the circle.
            // For example, going from 100 to 120 gives 103.
            azimuth = previous + shortestDelta(azimuth - previous) * 0.15f;
            azimuth = (azimuth + fullCircle) % fullCircle;
            smoothed.lastAzimuth = azimuth;
        } else {
            azimuth = smoothed.lastAzimuth;
        }

        SensorDirectionUpdater qiblaDirectionChanger = this.onOrientation;
        if (qiblaDirectionChanger != null) {
            qiblaDirectionChanger.invoke(new float[]{azimuth});

        }
    }

    /**
     * Reduces a heading difference to the shorter way around, in the range -180 to 180. Going from
     * 350 to 10, the raw difference of -340 becomes 20, so smoothing gives 353.
     */
    private static float shortestDelta(float delta) {
        delta = delta % 360f;
        if (delta > 180f) {
            delta -= 360f;
        } else if (delta < -180f) {
            delta += 360f;
        }
        return delta;
    }

}
