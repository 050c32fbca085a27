package repository

/** The books store that AudioService is handed; the service calls nothing on it. */
interface BookRepository
