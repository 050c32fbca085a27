package remote

/** The server's data source that AudioService is handed; the service calls nothing on it. */
interface RemoteDataSource
