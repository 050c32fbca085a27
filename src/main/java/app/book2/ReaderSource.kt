package app.book2

/** What the book reader screen shows: DefaultReaderSource while loading, ReaderSuccess once loaded. */
interface ReaderSource
