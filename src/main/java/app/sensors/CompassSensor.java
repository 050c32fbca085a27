package app.sensors;

import android.content.Context;

import app.ui2.TaskInvoker;

import base.LazyValue2;

import state.StateFactory;

public final class CompassSensor {
    public final Context context;
    public final CompassSensorListener listener;
    public final LazyValue2 sensorManager;

    public CompassSensor(Context context, CompassSensorListener directionChangeListener) {
        this.context = context;
        this.listener = directionChangeListener;
        // Creation is deferred until first access. StateFactory.lazy wraps a TaskInvoker bound to
        // this instance.
        this.sensorManager = StateFactory.lazy(new TaskInvoker(29, this));
    }


}
