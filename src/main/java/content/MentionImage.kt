package content

/** A day's mention picture: [mainImage] on the dark theme, [altImage] on the light one. */
class MentionImage(val mainImage: Int, val altImage: Int)
