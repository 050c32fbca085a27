/*
 * Hooks for an incoming intent, a job start, and a job stop.
 */
package app.measurement;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallbacks {
    void onIntent(Intent intent);
    void onJobStart(JobParameters jobParameters);
    boolean onJobStopped(int id);
}
