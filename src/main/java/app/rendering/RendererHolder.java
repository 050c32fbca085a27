package app.rendering;

import java.util.concurrent.atomic.AtomicReference;

// Mantém o renderer e uma referência atômica, inicialmente vazia
public final class RendererHolder {

    public final RendererCallbacks renderer;
    // referência atômica que começa com null
    public final AtomicReference preview;

    /**
     * The renderer is fixed for the lifetime of the holder.
     */
    public RendererHolder(final RendererCallbacks renderer) {
        this.renderer = renderer;

        // Starts empty; null means nothing has been stored yet.
        this.preview = new AtomicReference<>(null);
    }
}
