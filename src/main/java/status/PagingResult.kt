package status

/** How a screen's load went: still loading, done with its [Success.data], or failed. */
sealed interface PagingResult<out T> {
    data object Loading : PagingResult<Nothing>
    data class Success<T>(val data: T) : PagingResult<T>
    data class Error(val error: Throwable) : PagingResult<Nothing>
}
