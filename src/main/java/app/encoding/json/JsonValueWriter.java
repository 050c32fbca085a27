/*
 * Writes Java values as JSON through Android's JsonWriter. encodeField writes a member name, then
 * encodeObject picks a form by type in a fixed order: null, Number, arrays, Collections, Maps, an
 * object encoder for the exact class, a value encoder for it, an enum name, and finally the
 * fallback encoder. Registered encoders receive this writer back, so whatever they write lands in
 * the same stream.
 */
package app.encoding.json;

import android.util.Base64;
import android.util.JsonWriter;

import app.encoding.ArrayEncoder;
import app.encoding.FieldDescriptor;
import app.encoding.NameEncoder;
import app.encoding.ObjectEncoder;
import app.encoding.ValueEncoder;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Writes values and child objects as JSON through a {@link JsonWriter}.
 */
public final class JsonValueWriter implements ValueEncoder, NameEncoder {

  public final Map objectEncoders;
  public final Map valueEncoders;
  public final ObjectEncoder fallbackEncoder;
  public final boolean ignoreNullValues;
  public final JsonWriter writer;
  public final boolean open = true;

  /**
   * @param objectEncoders mapping between class and encoder for adding child objects.
   * @param valueEncoders  mapping between class and encoder for encoding a custom class into
   *                       plain values.
   * @param fallbackEncoder encoder used when class doesn't have registered encoder.
   */
  public JsonValueWriter(Writer writer, HashMap objectEncoders,
      HashMap valueEncoders,
      UnknownTypeEncoder fallbackEncoder, boolean ignoreNullValues) {
    this.writer = new JsonWriter(writer);
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
    this.ignoreNullValues = ignoreNullValues;
  }

  /**
   * Named child values go through encodeField, so ignoreNullValues applies to them too.
   */
  @Override
  public final ValueEncoder add(FieldDescriptor field, Object value) throws IOException {
    return encodeField(field.name, value);
  }

  @Override
  public final NameEncoder beginField(String name) throws IOException {
    checkOpen();
    writer.value(name);
    return this;
  }

  @Override
  public final NameEncoder writeNullable(boolean value) throws IOException {
    checkOpen();
    writer.value(value);
    return this;
  }

  @Override
  public final ValueEncoder addLong(FieldDescriptor field, long value) throws IOException {
    String name = field.name;

    checkOpen();
    this.writer.name(name);
    checkOpen();
    writer.value(value);

    return this;
  }

  @Override
  public final ValueEncoder addInt(FieldDescriptor field, int value) throws IOException {
    String name = field.name;

    checkOpen();
    this.writer.name(name);
    checkOpen();
    writer.value(value);

    return this;
  }

  @Override
  public final ValueEncoder addBoolean(FieldDescriptor field, boolean value) throws IOException {
    String name = field.name;

    checkOpen();
    this.writer.name(name);
    checkOpen();
    writer.value(value);

    return this;
  }

  /**
   * Takes the first matching case. For example, int[]{1, 2} becomes [1,2], and a Map with key a
   * and value 1 becomes {"a":1}.
   */
  public final JsonValueWriter encodeObject(Object o) throws IOException {
    if (o == null) {
      writer.nullValue();
      return this;
    }
    // Any Number is written as is; JsonWriter rejects NaN and infinite values with
    // IllegalArgumentException unless it is lenient.
    if (o instanceof Number) {
      Number number = (Number) o;
      writer.value(number);
      return this;
    }
    if (o.getClass().isArray()) {
      // A byte[] becomes one Base64 string without line breaks rather than an array; bytes 1, 2, 3
      // give AQID.
      if (o instanceof byte[]) {
        byte[] bytes = (byte[]) o;
        checkOpen();
        String b64String = Base64.encodeToString(bytes, Base64.NO_WRAP);
        writer.value(b64String);
      } else {
        writer.beginArray();
        if (o instanceof int[]) {
          for (int i : (int[]) o) {
            writer.value(i);
          }
        } else if (o instanceof long[]) {
          for (long l : (long[]) o) {
            checkOpen();
            writer.value(l);
          }
        } else if (o instanceof double[]) {
          for (double d : (double[]) o) {
            writer.value(d);
          }
        } else if (o instanceof boolean[]) {
          for (boolean b : (boolean[]) o) {
            writer.value(b);
          }
        } else if (o instanceof Number[]) {
          for (Number n : (Number[]) o) {
            encodeObject(n);
          }
        } else {
          for (Object obj1 : (Object[]) o) {
            encodeObject(obj1);
          }
        }
        writer.endArray();
      }
      return this;
    }
    if (o instanceof Collection) {
      Collection c = (Collection) o;
      writer.beginArray();
      for (Object obj : c) {
        encodeObject(obj);
      }
      writer.endArray();
      return this;
    }
    if (o instanceof Map) {
      Map m = (Map) o;
      writer.beginObject();
      // Each entry goes through encodeField, so with ignoreNullValues a null value drops the whole
      // entry; for example, {a=null} gives {}.
      for (Map.Entry entry : (Set<Map.Entry>) m.entrySet()) {
        Object key = entry.getKey();
        try {
          encodeField((String) key, entry.getValue());
        } catch (ClassCastException e) {
          String msg =
              String.format(
                  "Only String keys are currently supported in maps, got %s of type %s instead.",
                  key, key.getClass());
          throw new EncodingException(msg, e);
        }
      }
      writer.endObject();
      return this;
    }
    // Lookups use the exact runtime class, so a subclass of a registered class does not match and
    // falls through to the later cases.
    ObjectEncoder cachedChildEncoder = (ObjectEncoder) objectEncoders.get(o.getClass());
    if (cachedChildEncoder != null) {
      // Object encoders get the braces written for them and fill in the members through this
      // writer.
      writer.beginObject();
      cachedChildEncoder.encode(o, this);
      writer.endObject();
      return this;
    }
    ArrayEncoder cachedValueEncoder = (ArrayEncoder) valueEncoders.get(o.getClass());
    if (cachedValueEncoder != null) {
      cachedValueEncoder.encode(o, this);
      return this;
    }
    // Reached only by enums with no registered encoder; the constant's name() is written as a
    // string.
    if (o instanceof Enum) {
      String enumName = ((Enum) o).name();
      checkOpen();
      writer.value(enumName);
      return this;
    }
    // The brace is opened before the fallback runs, so with UnknownTypeEncoder the exception is
    // thrown after the opening brace has already been written.
    writer.beginObject();
    fallbackEncoder.encode(o, this);
    writer.endObject();
    return this;
  }

  public final JsonValueWriter encodeField(String name, Object o) throws IOException {
    // With ignoreNullValues, a null value writes neither name nor value; otherwise the name is
    // followed by null.
    if (ignoreNullValues) {
      if (o == null) {
        return this;
      }
      checkOpen();
      writer.name(name);
      encodeObject(o);
      return this;
    } else {
      checkOpen();
      writer.name(name);
      if (o == null) {
        writer.nullValue();
      } else {
        encodeObject(o);
      }
      return this;
    }
  }

  public final void checkOpen() {
    if (!open) {
      throw new IllegalStateException(
          "Parent context used since this context was created. Cannot use this context anymore.");
    }
  }
}
