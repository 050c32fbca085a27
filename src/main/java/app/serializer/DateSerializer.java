package app.serializer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class DateSerializer implements KSerializer<Long> {
    public static final DateSerializer INSTANCE = new DateSerializer();
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("DateSerializer", PrimitiveKind.STRING.INSTANCE);

    // Returns the date as seconds since the epoch, or -1 when no date is parsed
    @Override
    public Long deserialize(Decoder decoder) {
        try {
            // Expects six fraction digits and a literal Z; SimpleDateFormat treats SSSSSS as a
            // millisecond count, so such inputs may shift the time by that many milliseconds.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.US);
            // The trailing Z marks UTC, so the text is read in UTC rather than the device's zone.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date parse = format.parse(decoder.decodeString());
            // Converts milliseconds to whole seconds, e.g. 1700000000123 becomes 1700000000.
            return Long.valueOf(parse != null ? parse.getTime() / 1000 : -1L);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Long obj) {
        // Writes the value as a plain long, not in the date format that deserialize reads.
        encoder.encodeLong(((Number) obj).longValue());
    }

    // Rethrows checked exceptions (such as parse errors) unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
