package sync;

/**
 * What holds a sync job's scheduler, as LongSettingUpdate's kind 5 (a reschedule at a given time)
 * reads it. Written from that one caller; nothing in the program creates one yet.
 */
public final class SyncHolder {
    public final SyncScheduler scheduler;

    public SyncHolder(SyncScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
