/*
 * Decoder that is also a StructureDecoder and exposes a current JsonElement.
 */
package app.serialization;

import decoding.StructureDecoder;

import kotlinx.serialization.encoding.Decoder;

public abstract interface TreeDecoder extends Decoder, StructureDecoder {
    JsonElement currentElement();
}
