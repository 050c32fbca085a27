package app.di;

import dagger.hilt.internal.GeneratedComponent;

import adhan.alarm.tasks.AdhanServiceMarker;

import app.download.WorkerStep;

import ir.obronix.android.initializers.LoggerInitializer;


/**
 * Application-level component.
 */
public abstract class BaseAppComponent implements GeneratedComponent, AppModuleMarker, AdhanServiceMarker, LoggerInitializer.LoggerEntryPoint, WorkerStep {
}
