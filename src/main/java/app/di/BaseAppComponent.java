package app.di;

import dagger.hilt.internal.GeneratedComponent;

import adhan.alarm.tasks.AdhanServiceMarker;
import alarm.AlarmEntryPoint;

import app.adhan5.ReceiverComponent;

import entrypoints.ServiceEntryPoint;
import entrypoints.SingletonEntryPoint;

import ir.obronix.android.initializers.LoggerInitializer;

import player.PlayerEntryPoint;

import receiver.ReceiverEntryPoint;

import reminder.ReminderEntryPoint;

import sync.SyncEntryPoint;

import widget.WidgetEntryPoint;

import app.download.WorkerStep;

import worker.WorkerEntryPoint;
import worker.WorkerFactoryEntryPoint;
import worker.WorkerScheduleEntryPoint;

/**
 * Application-level component.
 */
public abstract class BaseAppComponent implements SingletonEntryPoint, ServiceEntryPoint, GeneratedComponent, AppModuleMarker, ReceiverComponent, AlarmEntryPoint, AdhanServiceMarker, WidgetEntryPoint, PlayerEntryPoint, ReceiverEntryPoint, ReminderEntryPoint, LoggerInitializer.LoggerEntryPoint, SyncEntryPoint, WorkerEntryPoint, WorkerFactoryEntryPoint, WorkerScheduleEntryPoint, WorkerStep {
}
