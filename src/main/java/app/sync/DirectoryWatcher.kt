/*
 * Holds the state one directory watch needs: its directory and the FileObserver it comes to share.
 * A class-wide registry groups the watches by directory, and PathWatcher adds the callback that
 * takes each event's mask and file name.
 */
package app.sync

import android.os.FileObserver
import java.io.File

/**
 * One watch of the file events in [directory] (app.paging.SuspendTask's kind 20); the watches of
 * one directory share one FileObserver (DirectoryObserver, or PathObserver before API 30), which
 * hands each creation or deletion on to them.
 */
abstract class DirectoryWatcher(@JvmField val directory: File) {
    /** The observer this watch shares with the others of its directory, once it is registered. */
    @JvmField
    var observer: FileObserver? = null

    /**
     * The registry is keyed by File, whose equality compares path names, so watches of the same
     * path join one set. LinkedHashMap keeps directories in the order they were first added.
     */
    companion object {
        /** The watches of each directory; changed only while holding the map's own lock. */
        @JvmField
        val registry: MutableMap<File, MutableSet<DirectoryWatcher>> = LinkedHashMap()
    }
}

/** A watch of the directory at [path] that hands each event (its mask and file name) to [callback]. */
class PathWatcher(@JvmField val callback: (Int, String?) -> Unit, path: String) : DirectoryWatcher(File(path))
