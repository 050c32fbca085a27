/*
 * Returns items.size unless kind is 1, which returns the third element, so it needs three or more
 * items with an Int at index 2.
 */
package app.ui.components

class ListSupplier(
    @JvmField val kind: Int,
    @JvmField val items: List<*>,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> items.size
            1 -> items[2] as Int
            else -> items.size
        }
}
