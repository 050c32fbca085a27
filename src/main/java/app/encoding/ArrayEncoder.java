/*
 * Encoder type that adds no members of its own to FieldEncoder.
 */
package app.encoding;

public interface ArrayEncoder extends FieldEncoder {
}
