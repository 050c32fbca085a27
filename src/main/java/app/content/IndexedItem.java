package app.content;

/**
 * Item with an identifier, a kind, a sort index and a name.
 */
public interface IndexedItem {
    /**
     * The item's identifier.
     */
    public abstract int getId();

    /**
     * The item's kind.
     */
    public abstract int getKind();

    /**
     * The sort index.
     */
    public abstract float getIndex();

    /**
     * The item's name.
     */
    public abstract String getName();
}
