/*
 * Captures a semaphore, session and asset metadata and two further objects at construction, and on
 * each get passes all five, in constructor order, to the static J.a and returns its result.
 */
package app.upload;

import com.microsoft.clarity.e.J;
import com.microsoft.clarity.j.f_2;
import com.microsoft.clarity.models.SessionMetadata;
import com.microsoft.clarity.models.repositories.RepositoryAssetMetadata;

import java.util.concurrent.Semaphore;
import java.util.function.Supplier;

public final class UploadSupplier implements Supplier {

    /**
     * Only handed on; the supplier itself never acquires or releases it.
     */
    public final Semaphore semaphore;
    public final f_2 sender;
    public final SessionMetadata sessionMetadata;
    public final RepositoryAssetMetadata assetMetadata;
    public final J worker;

    public UploadSupplier(
            Semaphore semaphore,
            f_2 sender,
            SessionMetadata sessionMetadata,
            RepositoryAssetMetadata assetMetadata,
            J worker) {
        this.semaphore = semaphore;
        this.sender = sender;
        this.sessionMetadata = sessionMetadata;
        this.assetMetadata = assetMetadata;
        this.worker = worker;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so each get call runs J.a again with the same five objects.
        return J.a(
                this.semaphore,
                this.sender,
                this.sessionMetadata,
                this.assetMetadata,
                this.worker);
    }
}
