/*
 * Extension readers over a FlagStore's shared state. readLoadedAt, readFlagResult and
 * readRequestId call loadFromCacheIfNeeded first and then read under the store's lock, so each
 * result comes from one loaded state; readFlags only takes the lock. Two small helpers sit beside
 * them: a RecordEntity mapper and an identity hash of a MaterialStateHolder.
 */
package app.content

fun RecordEntity.toUiModel(): RecordUiModel = RecordUiModel(first, second)

/**
 * Loads from cache if needed before reading, then reads under the lock so the value matches the
 * flags loaded at that time.
 */
fun FlagStore.readLoadedAt(): Long? {
  loadFromCacheIfNeeded()
  synchronized(lock) {
    return loadedAt
  }
}

/**
 * Returns null when no flags are loaded, the key is absent, or the value is neither Boolean nor
 * String.
 */
fun FlagStore.readFlagResult(key: String): FlagResult? {
  loadFromCacheIfNeeded()
  synchronized(lock) {
    // The payload is read under the same lock as the value, so both come from the same loaded
    // state.
    val value = flags?.get(key) ?: return null
    val payload = payloads?.get(key)
    // A boolean flag has no variant; a string flag is enabled with that string as its variant.
    val (enabled, variant) =
      when (value) {
        is Boolean -> Pair(value, null)
        is String -> Pair(true, value)
        else -> return null
      }
    // Example: a stored false gives FlagResult(key, false, null, payload), and a stored "v2" gives
    // FlagResult(key, true, "v2", payload).
    return FlagResult(key, enabled, variant, payload)
  }
}

/**
 * Unlike the other readers this does not load from cache first, so it returns null until something
 * else has loaded the flags. The result is a snapshot copy taken under the lock.
 */
fun FlagStore.readFlags(): Map<String, Any>? {
  synchronized(lock) {
    return flags?.toMap()
  }
}

/**
 * Like readLoadedAt, this loads from cache first and reads requestId under the lock.
 */
fun FlagStore.readRequestId(): String? {
  loadFromCacheIfNeeded()
  synchronized(lock) {
    return requestId
  }
}

/**
 * Identity hash, not equals-based, so two equal holders still give different values.
 */
fun identityHashCodeOf(state: MaterialStateHolder): Int = System.identityHashCode(state)
