/*
 * Presents a list with null placeholders before and after the loaded items.
 */
package app.book

class ItemSnapshotList<T : Any>(
    @JvmField val items: ArrayList<T?>,
    @JvmField val placeholdersBefore: Int,
    @JvmField val placeholdersAfter: Int,
) : AbstractList<T?>() {

    override val size: Int get() = placeholdersBefore + items.size + placeholdersAfter

    override fun get(index: Int): T? {
        // For example, 2 before, 3 items and 1 after give size 6: indices 0–1 and 5 return null,
        // index 2 maps to items[0], and index 6 throws.
        val localIndex = index - placeholdersBefore
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("Illegal attempt to access index $index in ItemSnapshotList of size $size")
        }
        return when {
            localIndex < 0 || localIndex >= items.size -> null
            else -> items[localIndex]
        }
    }
}
