package app.content

/**
 * Item with an identifier, a kind, a sort index and a name.
 */
interface IndexedItem {
    /**
     * The item's identifier.
     */
    val id: Int

    /**
     * The item's kind.
     */
    val kind: Int

    /**
     * The sort index.
     */
    val index: Float

    /**
     * The item's name.
     */
    val name: String
}
