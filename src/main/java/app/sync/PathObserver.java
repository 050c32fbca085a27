/*
 * Watches a path given as a string through FileObserver and passes matching events, mask and path,
 * to every watcher in a shared set.
 */
package app.sync;

import android.os.FileObserver;

import java.util.Set;

public final class PathObserver extends FileObserver {
    public final Set listeners;

    public PathObserver(String str, Set set) {
        super(str);
        this.listeners = set;
    }

    @Override
    public final void onEvent(int i, String str) {
        // Set elements are cast to PathWatcher; any other type throws here.
        for (DirectoryWatcher changeListener : (Set<DirectoryWatcher>) this.listeners) {
            // Only creation and deletion events are forwarded.
            if ((i & 768) != 0) {
                ((PathWatcher) changeListener).callback.invoke(Integer.valueOf(i), str);
            }
        }
    }
}
