/*
 * Returns the DefaultValue object on every call, so it can serve as a no-argument supplier.
 */
package app.defaults

object DefaultValueProvider : () -> DefaultValue {
    override fun invoke(): DefaultValue {
        return DefaultValue
    }
}
