/*
 * Exposes the DataStoreQueueItem companion singleton as an interface constant.
 */
package app.datastore.provider;

import ir.obronix.android.core.datastore.model.DataStoreQueueItem$Companion;

import tl.e_2;

@e_2
public interface QueueItemHolder {
    public static final DataStoreQueueItem$Companion Companion = DataStoreQueueItem$Companion.INSTANCE;
}
