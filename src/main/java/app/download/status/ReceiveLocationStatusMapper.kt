/*
 * Turns a list of WorkManager WorkInfo entries into a Chapter, reading only the first entry:
 * ENQUEUED or RUNNING gives Loading, and SUCCEEDED or any failure state carries the
 * PermissionState stored in the output data.
 */
package app.download.status

import androidx.work.WorkInfo
import app.sync.PermissionState
import app.result.Chapter
import app.result.Failure
import app.result.LoadingState as Loading
import app.result.Success

/**
 * True when at least one entry is RUNNING, not only the first entry.
 */
val List<WorkInfo>.anyRunning: Boolean
  get() = any { it.state == WorkInfo.State.RUNNING }

fun List<WorkInfo>.getStatus(): Chapter {
    val workInfo = first()
    val output = workInfo.outputData
    val key = "receive_location_output"
    // When the output lacks the key, the value 3 is used, and any value that matches no
    // PermissionState becomes UnKnown.
    val workerOutput = output.getInt(key, 3)
    val permState =
      PermissionState.values().firstOrNull { it.value == workerOutput } ?: PermissionState.UnKnown
    return when (workInfo.state) {
      WorkInfo.State.ENQUEUED -> Loading()
      WorkInfo.State.RUNNING -> Loading()
      WorkInfo.State.SUCCEEDED -> Success(permState)
      WorkInfo.State.FAILED ->
        Failure(
          IllegalStateException("WorkInfo FAILED"),
          permState
        )
      WorkInfo.State.BLOCKED ->
        Failure(
          IllegalStateException("WorkInfo BLOCKED"),
          permState
        )
      WorkInfo.State.CANCELLED ->
        Failure(
          IllegalStateException("WorkInfo CANCELLED"),
          permState
        )
    }
}
