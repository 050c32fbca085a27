package app.content

/**
 * Equality compares index, id and name; kind is constant, so hashing stays consistent with it.
 */
data class QuranJuz(
    override val index: Float,
    override val id: Int,
    override val name: String
) : IndexedItem {

    /**
     * Every juz reports kind 2, whatever its id, index or name.
     */
    override val kind: Int
        get() = 2

    // The fixed book id takes part in hashing and printing.
    override fun hashCode(): Int =
        ((id * 31 + kind) * 31 + name.hashCode()) * 31 + index.hashCode()

    override fun toString(): String =
        "QuranJuz(id=$id, bookId=$kind, name=$name, index=$index)"
}
