/*
 * Release record with numeric code, name, list of changes and a force flag.
 */
package app.content

data class Version(
    val code: Long,
    val name: String,
    val changes: List<*>,
    val isForce: Boolean
)
