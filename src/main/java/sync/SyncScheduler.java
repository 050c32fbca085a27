package sync;

/**
 * A sync job's scheduler under its own work name, as LongSettingUpdate's kind 5 calls it:
 * schedule(name, time, policy). Written from that one caller; the scheduling is the implementer's,
 * and nothing in the program implements or creates one yet.
 */
public abstract class SyncScheduler {
    public final String workName;

    protected SyncScheduler(String workName) {
        this.workName = workName;
    }

    public abstract void schedule(String workName, long time, int policy);
}
