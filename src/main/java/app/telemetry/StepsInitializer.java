/*
 * Gson TypeToken subclass that captures the generic type Map of String to any value, for use in
 * deserialization.
 */
package app.telemetry;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class StepsInitializer extends TypeToken<Map<String, ? extends Object>> {
}
