/*
 * Runnable base that drops the running thread to priority 10 before it calls the subclass's
 * execute.
 */
package app.task2;

public abstract class BackgroundTask implements Runnable {
    @Override
    public final void run() {
        android.os.Process.setThreadPriority(10);
        execute();
    }
    public abstract void execute();
}
