package billing

/**
 * Stand-in for the app store's in-app billing (the market the themes are sold in), which can't be
 * had here: it answers unpaid for every product, so no purchase completes. Only a test's own call
 * ([markPaidInTest]) marks a product paid; nothing in the program calls it.
 */
class StoreBilling {
    private val paid = mutableSetOf<String>()

    /** Whether the market holds a purchase of this product: none, unless a test marked it. */
    fun isPurchased(productId: String): Boolean = productId.isNotEmpty() && productId in paid

    /** Asks the market to buy this product; the answer is whether it is paid, so false here. */
    fun purchase(productId: String): Boolean = isPurchased(productId)

    /** For tests only: the market answers this product paid from now on. */
    fun markPaidInTest(productId: String) {
        paid += productId
    }
}
