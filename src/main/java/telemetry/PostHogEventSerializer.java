/*
 * Gson TypeToken that captures PostHogEvent as a reified type.
 */
package telemetry;

import com.posthog.PostHogEvent;

public final class PostHogEventSerializer extends com.google.gson.reflect.TypeToken<PostHogEvent> {

    public PostHogEventSerializer() {
    }
}
