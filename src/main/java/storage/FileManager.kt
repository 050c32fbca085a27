package storage

import android.net.Uri
import android.os.FileObserver
import java.io.File
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.result.AdhanUtils

/** The app's files: the downloaded chapter audios under [rootDir]/book-chapter-audios. */
class FileManager(val rootDir: File) {
    private val audioDir get() = File(rootDir, "book-chapter-audios")

    /** True when parts 1..[count] of chapter [chapterNumber] of the reciter are all on disk. */
    fun hasAllParts(reciterPath: String, chapterNumber: Int, count: Int): Boolean =
        (1..count).all { File(audioDir, AdhanUtils.buildReciterFilePath(reciterPath, chapterNumber, it)).exists() }

    /** The file of [relativePath] under the audios' folder. */
    fun path(relativePath: String): String = File(audioDir, relativePath).path

    fun isDownloaded(relativePath: String): Boolean = File(audioDir, relativePath).exists()

    fun delete(path: String): Boolean = File(path).delete()

    fun localUri(path: String): String = Uri.fromFile(File(audioDir, path)).toString()

    /** Emits the directory's file names now and after each change in it. */
    fun observeDirectory(dir: File): Flow<List<String>> =
        callbackFlow {
            val observer =
                object : FileObserver(dir, CREATE or DELETE or MOVED_TO or MOVED_FROM or CLOSE_WRITE) {
                    override fun onEvent(event: Int, path: String?) {
                        trySend(dir.list()?.toList().orEmpty())
                    }
                }
            trySend(dir.list()?.toList().orEmpty())
            observer.startWatching()
            awaitClose { observer.stopWatching() }
        }
}
