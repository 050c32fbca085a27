package app.telemetry;

import java.util.Map;

import typeinfo.TypeReference;

/**
 * Subclassing records the Map<String, ?> type argument in this class's generic signature.
 */
public final class StepsInitializer extends TypeReference<Map<String, ? extends Object>> {
}
