package app.input;

import app.runtime.ClipboardLocal;
import app.runtime.ComposeUtils;

// Gerencia o estado da fonte de entrada (toque ou teclado) de forma reativa
public final class InputSourceHolder implements InputHandle {

    // usando um ClipboardLocal para armazenar a fonte de entrada atual
    public final ClipboardLocal state;

    /**
     * The holder starts with the given source; later changes go through state, so the raw int is
     * not kept.
     */
    public InputSourceHolder(final int value) {
        // Inicializa o estado com a fonte de entrada fornecida
        this.state = ComposeUtils.stateOf(new InputSource(value));
    }
}
