package app.rendering;

// Mapeamento de índices inteiros nos dois sentidos
public interface IntMapper {
    /**
     * map and unmap are expected to be inverses of each other for valid indices.
     */
    public int map(final int input);

    public int unmap(final int output);
}
