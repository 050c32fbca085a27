package app.social

/** The settings screen's social media source; the screen lists its channels itself and calls no member. */
interface SocialMediaRepository
