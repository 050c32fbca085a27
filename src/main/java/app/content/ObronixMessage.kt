package app.content

/**
 * Equality still compares all six fields, so the reordered hash stays consistent with equals.
 */
data class ObronixMessage(
    val timeMillis: Long,
    val imageUrl: String?,
    val title: String,
    val description: String,
    val destination: String,
    val buttonText: String
) {
    // Hashed and printed with imageUrl first, unlike the constructor order.
    override fun hashCode(): Int {
        // A null imageUrl contributes 0 to the hash.
        var result = imageUrl?.hashCode() ?: 0
        result = result * 31 + timeMillis.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + description.hashCode()
        result = result * 31 + destination.hashCode()
        result = result * 31 + buttonText.hashCode()
        return result
    }

    override fun toString(): String =
        "ObronixMessage(imageUrl=$imageUrl, timeMillis=$timeMillis, title=$title, description=$description, " +
            "destination=$destination, buttonText=$buttonText)"

    /**
     * This empty companion gives extension functions a ObronixMessage.Companion receiver.
     */
    companion object
}
