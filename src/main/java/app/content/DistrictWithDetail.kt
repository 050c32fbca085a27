package app.content

/**
 * Carries state and country names alongside the fields District also has.
 */
data class DistrictWithDetail(
    override val id: Int,
    override val name: String,
    val stateName: String,
    val countryName: String,
    val cityId: Int,
    val coordinate: Coordinate,
    /** The id of the district's state, where the query gives it (the location search lists it). */
    val stateId: Int? = null,
) : NamedItem
