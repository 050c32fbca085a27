/*
 * Describes one dependency as an interface key plus a type code and an injection code, with value
 * equality over all three fields and a readable toString.
 */
package dependency

class Dependency(@JvmField val anInterface: InterfaceKey, @JvmField val type: Int, @JvmField val injection: Int) {

    /**
     * The secondary constructor takes type and injection first and the class last, and turns the
     * class into a key with InterfaceKey.of.
     */
    constructor(type: Int, injection: Int, clazz: Class<*>) : this(InterfaceKey.of(clazz), type, injection)

    override fun equals(other: Any?): Boolean {
        return (other is Dependency) &&
                anInterface == other.anInterface &&
                type == other.type &&
                injection == other.injection
    }

    override fun hashCode(): Int {
        var result = 1
        // Each step multiplies the running hash by 1000003 and then xors in the next field,
        // because infix xor binds more loosely than multiplication.
        result = 1000003 * result xor anInterface.hashCode()
        result = 1000003 * result xor type
        return 1000003 * result xor injection
    }

    override fun toString(): String {
        // A type of 1 prints required, 0 prints optional and any other value prints set; an
        // injection outside 0 to 2 throws AssertionError.
        return "Dependency{anInterface=${anInterface}, type=${
            if (type == 1) {
                "required"
            } else if (type == 0) {
                "optional"
            } else {
                "set"
            }
        }, injection=${
            when (injection) {
                2 -> "deferred"
                0 -> "direct"
                1 -> "provider"
                else -> throw AssertionError("Unsupported injection: $injection")
            }
        }}"
    }

    companion object {
        // required dependency with direct injection
        @JvmStatic
        fun of(clazz: Class<*>): Dependency {
            return Dependency(1, 0, clazz)
        }
    }
}
