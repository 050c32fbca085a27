// Adapter: `workfactory.WorkerCreator` is androidx.hilt's WorkerAssistedFactory under the name the
// graph's worker factories implement it by.
package workfactory;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

public interface WorkerCreator extends WorkerAssistedFactory<ListenableWorker> {
}
