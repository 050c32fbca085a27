package app.mediacontrol

/** What the library screen shows: IdleState until the books are loaded, then Success. */
interface ListState
