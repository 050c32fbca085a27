package app.content

/**
 * Equality uses all five fields. The hash mixes the same fields, so equal audios hash alike.
 */
data class AdhanAudio(
    val id: Int,
    val durationInSeconds: Int,
    val name: String,
    val path: String,
    val duration: String
) {
    // Hashed and printed with durationInSeconds last, unlike the constructor order.
    override fun hashCode(): Int =
        (((id * 31 + name.hashCode()) * 31 + path.hashCode()) * 31 + duration.hashCode()) * 31 + durationInSeconds

    override fun toString(): String =
        "AdhanAudio(id=$id, name=$name, path=$path, duration=$duration, durationInSeconds=$durationInSeconds)"
}
