/*
 * Watches a directory through Android's FileObserver and forwards matching events, with the event
 * mask and path, to every watcher in a shared set.
 */
package app.sync;

import android.os.FileObserver;

import java.io.File;
import java.util.Set;

public final class DirectoryObserver extends FileObserver {
    public final Set listeners;

    public DirectoryObserver(Set set, File file) {
        super(file);
        this.listeners = set;
    }

    @Override
    public final void onEvent(int i, String str) {
        // Each element is cast to PathWatcher, so the set must hold only those.
        for (DirectoryWatcher changeListener : (Set<DirectoryWatcher>) this.listeners) {
            // Only creation and deletion events are forwarded.
            if ((i & 768) != 0) {
                ((PathWatcher) changeListener).callback.invoke(Integer.valueOf(i), str);
            }
        }
    }
}
