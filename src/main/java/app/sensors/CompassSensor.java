/*
 * Pairs a context and a CompassSensorListener with the system sensor service. The service is
 * fetched from the context the first time it is needed.
 */
package app.sensors;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CompassSensor {
    public final Context context;
    public final CompassSensorListener listener;
    public final Lazy sensorManager;

    public CompassSensor(Context context, CompassSensorListener directionChangeListener) {
        this.context = context;
        this.listener = directionChangeListener;
        // Creation is deferred until first access: the system's sensor service.
        this.sensorManager = LazyKt.lazy(() -> context.getSystemService(Context.SENSOR_SERVICE));
    }


}
