package app.content;

/**
 * Item that references a [Reciter] detail.
 */
public interface DetailHolder {
    /**
     * The item's identifier.
     */
    int getId();

    /**
     * Returns the Reciter detail that this item refers to.
     */
    Reciter getDetail();
}
