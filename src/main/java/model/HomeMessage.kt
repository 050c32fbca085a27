package model

/**
 * The message that the home's dialog shows (app.util.StringUtils.MessageDialog): its picture when
 * it has one, its title and body, and the words of its button. The home makes it from the latest
 * stored message (app.content.ObronixMessage, whose description is the body).
 */
data class HomeMessage(
    val imageUrl: String?,
    val title: String,
    val body: String,
    val buttonText: String,
)
