package app.di;

import dagger.hilt.internal.GeneratedComponent;

import adhan.alarm.tasks.AdhanServiceMarker;

import app.download.WorkerStep;


/**
 * Application-level component.
 */
public abstract class BaseAppComponent implements GeneratedComponent, AppModuleMarker, AdhanServiceMarker, WorkerStep {
}
