package app.adhan5

/** The application component as the injectable receivers reach it; the program's graph is one. */
interface ReceiverComponent
