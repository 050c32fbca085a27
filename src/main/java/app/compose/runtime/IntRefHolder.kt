/*
 * Holds a mutable Int whose string form shows the value and the hex hash.
 */
package app.compose.runtime

class IntRefHolder {
    public var element: Int = 0

    override fun toString(): String {
        val value = element
        val idString = this.hashCode().toString(16)
        return "IntRef(element = $value)@$idString"
    }
}
