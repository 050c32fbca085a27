/*
 * Runnable that carries one timestamp to a target and runs one of two actions chosen by taskType.
 * Type 0 hands the timestamp to a Scheduler. Every other value treats the target as a
 * MeasurementManager and does activity-resume bookkeeping: an optional session restart, removing a
 * pending callback, clearing the background flag and refreshing the time provider. The target's
 * runtime class must match the chosen branch, or the cast throws ClassCastException.
 */
package app.measurement;

import app.data.DataStoreHolder;
import app.version.AdhanTimeProvider;

public final class DelayedTask implements Runnable
{
    public final TaskTarget target;
    public final long timestamp;
    public final int taskType;

    public DelayedTask(TaskTarget target, long timestamp, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch(this.taskType) {
            case 0: {
                ((Scheduler)this.target).handleTimestamp(this.timestamp);
                return;
            }

            // Any taskType other than 0 reaches this branch, not only the value 1.
            default: {
                MeasurementManager target = (MeasurementManager)this.target;
                target.checkThread();
                target.checkInitialized();
                MeasurementService service = (MeasurementService) target.service;
                Logger2 logger = service.logger;
                MeasurementService.ensureComponent(logger);
                logger.verbose.log("Activity resumed, time", this.timestamp);

                // A session restarts when the config default is enabled, or otherwise when
                // appState still records the app as in the background. This read must come before
                // backgroundState is set to false further down; otherwise the fallback would
                // always read false.
                boolean resumeSession = service.config.isDefaultEnabled();
                if(!resumeSession) {
                    AppState appState = service.appState;
                    MeasurementService.ensureSimpleComponent(appState);
                    resumeSession = appState.backgroundState.get();
                }
                if(resumeSession) {
                    SessionTracker tracker = target.tracker;
                    ((MeasurementManager) tracker.manager).checkThread();
                    ((ScheduledTask) tracker.task).cancel();
                    // Both tracker times start from the resume timestamp carried by the task, not
                    // from the current clock.
                    tracker.startTime = this.timestamp;
                    tracker.lastTime = this.timestamp;
                }

                DataStoreHolder holder = target.dataStoreHolder;
                MeasurementManager holderManager = (MeasurementManager) holder.manager;
                holderManager.checkThread();
                PendingCallback callback = (PendingCallback) holder.callback;
                // The holder may have no pending callback, in which case there is nothing to
                // remove.
                if(callback != null) {
                    holderManager.handler.removeCallbacks(callback);
                }

                AppState appState = ((MeasurementService) holderManager.service).appState;
                MeasurementService.ensureSimpleComponent(appState);
                appState.backgroundState.set(false);

                AdhanTimeProvider timeProvider = target.timeProvider;
                MeasurementManager providerManager = (MeasurementManager) timeProvider.manager;
                MeasurementService providerService = (MeasurementService) providerManager.service;
                providerManager.checkThread();
                if(providerService.isEnabled())
                {
                    providerService.clock.getClass();
                    // Unlike the tracker, the time provider gets the current wall-clock time
                    // rather than this.timestamp, and only while the provider's service reports
                    // enabled.
                    timeProvider.updateTime(false, System.currentTimeMillis());
                }
                return;
            }
        }

    }
}
