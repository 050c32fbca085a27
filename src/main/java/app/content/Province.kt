/*
 * A province that meets NamedItem through its id and name, and also carries a country id.
 */
package app.content

data class Province(@Suppress("unused") override val id: Int,
                    val countryId: Int,
                    override val name: String): NamedItem {
}
