package app.content

/**
 * Item with an identifier and a name.
 */
interface NamedItem {
    /**
     * The item's identifier.
     */
    val id: Int

    /**
     * The item's name.
     */
    val name: String
}
