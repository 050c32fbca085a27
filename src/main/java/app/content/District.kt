/*
 * A named district tied to a city id and a coordinate.
 */
package app.content

data class District(
    override val id: Int,
    override val name: String,
    val cityId: Int,
    val coordinate: Coordinate
) : NamedItem
