package app.content

/**
 * A country of the location tables, the first step of choosing a place.
 */
data class Country(
    override val id: Int,
    override val name: String,
) : NamedItem
