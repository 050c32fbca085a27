/*
 * Copies recorded exception steps into an event's properties under a fixed key, and never
 * overwrites an entry already there.
 */
package app.telemetry

import collections.ExceptionStepList
import events.EventLogger
import events.EventWriter

class ExceptionStepRecorder(serializer: EventWriter, logger: EventLogger) {

    val lock = Any()
    val steps = ExceptionStepList()

    companion object

    fun putExceptionSteps(properties: LinkedHashMap<String, Any?>) {
        val hasSteps = properties.containsKey("\$exception_steps")
        if (hasSteps) return

        // Only each step's properties are copied, into a new list built while the lock is held.
        val extractedSteps = synchronized(lock) {
            steps.map { step ->
                step.properties
            }
        }

        // With no steps recorded, the key is left absent.
        if (extractedSteps.isNotEmpty()) {
            properties["\$exception_steps"] = extractedSteps
        }
    }
}
