/*
 * Hands out a new ApiService2 on each call, through one shared function object held in the
 * companion.
 */
package app.pelrilia

class WindowSpyProvider : () -> ApiService2 {
    override fun invoke(): ApiService2 {
        return ApiService2()
    }

    companion object {
        val instance: () -> ApiService2 = WindowSpyProvider()
    }
}
