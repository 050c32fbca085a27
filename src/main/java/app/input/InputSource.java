package app.input;

// Representa as diferentes fontes de entrada de texto suportadas
public final class InputSource {

    /**
     * Integer code for the source; toString names 1 and 2 only, and any other value is still
     * accepted here.
     */
    public final int value;

    public InputSource(final int value) {
        this.value = value;
    }

    // Métodos de igualdade, hashCode e toString para facilitar a comparação e depuração
    @Override
    public final boolean equals(Object o) {
        // Equality rests only on value, so two separate instances with the same code are equal.
        return (o instanceof InputSource) && value == ((InputSource) o).value;
    }

    // Métodos de hashCode e toString para facilitar o uso em estruturas de dados e depuração
    @Override
    public final int hashCode() {
        return value;
    }

    
    // Retorna uma representação em string da fonte de entrada
    @Override
    public final String toString() {
        // Any code other than 1 or 2 prints as "Error" instead of throwing.
        return value == 1 ? "Touch": value == 2 ? "Keyboard" : "Error";
    }
}
