package app.di

import android.content.res.Resources

// Both kinds answer with the same flag, whatever the resources are.
internal class ResourceLogLambda(
    private val flag: Boolean,
    private val kind: Int
) : (Resources) -> Boolean {
    /**
     * The resources are never read; only the flag decides the answer.
     */
    override fun invoke(resources: Resources): Boolean {
        return if (kind == 0) {
            flag
        } else {
            flag
        }
    }
}
