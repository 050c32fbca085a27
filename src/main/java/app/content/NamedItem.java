package app.content;

/**
 * Item with an identifier and a name.
 */
public interface NamedItem {
    /**
     * The item's identifier.
     */
    public abstract int getId();

    /**
     * The item's name.
     */
    public abstract String getName();
}
