/*
 * Debug images provider with one shared instance that returns null, not an empty list.
 */
package io.sentry.internal.debugmeta;

import java.util.List;

public final class NoOpDebugMetaLoader implements DebugImagesProvider {

    public static final NoOpDebugMetaLoader instance = new NoOpDebugMetaLoader();

    @Override
    public final List getDebugImages() {
        return null;
    }
}
