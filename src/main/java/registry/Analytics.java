/*
 * The contract for analytics: tracking named events with property maps, screens, user and super
 * properties, flushing, and running an action through runWhenReady.
 */
package registry;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface Analytics {
    void track(String eventName, Map<String, ? extends Object> properties);

    void screen(String screenName);

    void setUserProperty(String key, String value);

    void setSuperProperty(String key, String value);

    void flush();

    void runWhenReady(Function0<kotlin.Unit> action);
}
