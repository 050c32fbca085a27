package initialization

/**
 * What WorkerInitializer hands to App Startup once it has enqueued the app's work; it carries
 * nothing, the work being reached through WorkManager.
 */
object WorkerInitializationResult
