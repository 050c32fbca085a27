package app.content

/**
 * Item that references a [Reciter] detail.
 */
interface DetailHolder {
    /**
     * The item's identifier.
     */
    val id: Int

    /**
     * Returns the Reciter detail that this item refers to.
     */
    fun getDetail(): Reciter
}
