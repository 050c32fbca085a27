/*
 * Declares one suspending unit of work as a functional interface.
 */
package app.retry

/**
 * A piece of work that is run again on its own schedule; its only caller
 * (app.download.launchExecution) launches [execute] in a coroutine scope.
 */
fun interface RetryPolicy {
    suspend fun execute()
}
