package app.di

// Runs one of three repository calls, chosen by [first], and returns its result.
internal suspend fun AppViewModel.scheduledDelay(first: Int, second: Int): Any? {
    // A [first] of 0 or 1 picks a delay call, and any other value looks up a route.
    val result = when (first) {
        0   -> downloadScope.delayBeforeRetry(second)
        1    -> downloadScope.delayAfterRetry(second)
        else  -> downloadScope.routeDao.selectByCode(second - 1)
    }
    return result
}
