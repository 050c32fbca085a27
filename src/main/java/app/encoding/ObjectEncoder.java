/*
 * Another FieldEncoder subtype that declares nothing beyond FieldEncoder.
 */
package app.encoding;

public interface ObjectEncoder extends FieldEncoder {
}
