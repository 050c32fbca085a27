package telemetry;

import com.posthog.PostHogEvent;

/**
 * Serializer typed to PostHogEvent. All behavior comes from the base class.
 */
public final class PostHogEventSerializer extends he.a_2<PostHogEvent> {

    public PostHogEventSerializer() {
    }
}
