// Adapter: `json.JsonFormatImpl` is kotlinx-serialization's Json format under the shrinker's short name,
// as the DataStore serializers hold it (text first in decodeFromString); it hands on to the real Json.
package json;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

public final class JsonFormatImpl {
    private final Json json;

    private JsonFormatImpl(Json json) {
        this.json = json;
    }

    /** Json { builderAction } on the default configuration. */
    @SuppressWarnings("unchecked")
    public static JsonFormatImpl createJson(Function1 builderAction) {
        return new JsonFormatImpl(JsonKt.Json(Json.Default, (Function1<? super JsonBuilder, Unit>) builderAction));
    }

    public <T> T decodeFromString(String string, DeserializationStrategy<? extends T> deserializer) {
        return json.decodeFromString(deserializer, string);
    }

    public <T> String encodeToString(SerializationStrategy<? super T> serializer, T value) {
        return json.encodeToString(serializer, value);
    }
}
