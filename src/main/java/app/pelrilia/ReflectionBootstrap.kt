package app.pelrilia

/**
 * The init block runs once, the first time this object is accessed.
 */
internal object ReflectionBootstrap {
    init {
        // Resolves the Kotlin class reference when the object is first loaded.
        ReflectionBootstrap::class
    }
}
