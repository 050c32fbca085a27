/*
 * A result wrapping any value, null included; equality and hashing follow the value alone, and a
 * null value hashes to 0.
 */
package app.result

class Success(@JvmField val value: Any?) : Chapter(value, true) {
    override fun getValue(): Any? = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Success) return false

        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String = "Success(value=$value)"
}
