package app.config

/** The app's configuration as the favourites' search is handed it (the search reads none of it). */
class AppConfigProvider
