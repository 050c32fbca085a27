/*
 * Percent-encodes and percent-decodes ranges of strings, writing into okio Buffers only when
 * something must change. Both directions first scan the range and return a plain substring when
 * nothing needs work. At the first character that does, they copy the prefix into a Buffer and
 * handle the rest one character at a time. Encoding writes each code point's UTF-8 bytes as %XX
 * using HEX_DIGITS, and decoding turns each valid %XX back into one byte.
 */
package urlencoding

import hex.decodeHexDigit
import okio.Buffer

object PercentEncoder {
    @JvmStatic
    fun percentEncode(
        s: String,
        pos: Int = 0,
        limit: Int = s.length,
        encodeSet: String,
        alreadyEncoded: Boolean = false,
        strict: Boolean = false,
        plusIsSpace: Boolean = false,
        unicodeAllowed: Boolean = false,
    ): String {
        // Forwards every argument unchanged; the only difference is that plusIsSpace has a default
        // here.
        return percentEncodeRange(
            s,
            pos,
            limit,
            encodeSet,
            alreadyEncoded,
            strict,
            plusIsSpace,
            unicodeAllowed,
        )
    }

    @JvmStatic
    fun percentEncodeRange(
        s: String,
        pos: Int = 0,
        limit: Int = s.length,
        encodeSet: String,
        alreadyEncoded: Boolean = false,
        strict: Boolean = false,
        plusIsSpace: Boolean,
        unicodeAllowed: Boolean = false,
    ): String {
        var i = pos
        while (i < limit) {
            val codePoint = s.codePointAt(i)
            // A character triggers encoding if it is a control character, DEL, non-ASCII without
            // unicodeAllowed, in encodeSet, a '%' that must be escaped, or a '+' while plusIsSpace
            // is set.
            if (codePoint < 32 ||
                codePoint == 127 ||
                codePoint >= 128 && !unicodeAllowed ||
                codePoint.toChar() in encodeSet ||
                codePoint == '%'.code && (!alreadyEncoded || strict && !isPercentEncoded(s, i, limit)) ||
                codePoint == '+'.code && plusIsSpace
            ) {
                // The string needs to be encoded. Run the slow path and buffer its output.
                val out = Buffer()
                out.writeUtf8(s, pos, i)
                var encodedCharBuffer: Buffer? = null // Lazily allocated.
                while (i < limit) {
                    val codePoint1 = s.codePointAt(i)
                    // When alreadyEncoded is set, tab, line feed, form feed and carriage return
                    // are dropped from the output.
                    if (alreadyEncoded && (codePoint1 == 0x09 || codePoint1 == 0x0a || codePoint1 == 0x0c || codePoint1 == 0x0d)) {
                        // Skip this character.
                    } else if (codePoint1 == ' '.code && encodeSet === " !\"#\$&'()+,/:;<=>?@[\\]^`{|}~") {
                        // Encode spaces as a '+' when this exact encode set instance is used.
                        out.writeUtf8("+")
                    } else if (codePoint1 == '+'.code && plusIsSpace) {
                        // Encode '+' as '%2B' unless the input is already encoded.
                        out.writeUtf8(
                            if (alreadyEncoded) "+" else "%2B",
                        )
                    } else if (codePoint1 < 0x20 ||
                        codePoint1 == 0x7f ||
                        codePoint1 >= 0x80 && !unicodeAllowed ||
                        codePoint1.toChar() in encodeSet ||
                        codePoint1 == '%'.code && (!alreadyEncoded || strict && !isPercentEncoded(s, i, limit))
                    ) {
                        // Percent encode this character.
                        if (encodedCharBuffer == null) {
                            encodedCharBuffer = Buffer()
                        }

                        // Each code point is written as UTF-8 first, so one character may become
                        // several escapes. For example, 'é' gives the bytes C3 A9 and so %C3%A9.
                        encodedCharBuffer.writeUtf8CodePoint(codePoint1)

                        while (!encodedCharBuffer.exhausted()) {
                            val b = encodedCharBuffer.readByte().toInt()
                            out.writeByte('%'.code)
                            // Masking after the shift keeps each digit in 0..15 even though
                            // readByte returns a signed value. A space, 0x20, becomes %20.
                            out.writeByte(HEX_DIGITS[b shr 4 and 0xf].code)
                            out.writeByte(HEX_DIGITS[b and 0xf].code)
                        }
                    } else {
                        // This character doesn't need encoding. Just copy it over.
                        out.writeUtf8CodePoint(codePoint1)
                    }
                    // Advancing by charCount steps over both halves of a surrogate pair.
                    i += Character.charCount(codePoint1)
                }
                return out.readUtf8()
            }
            i += Character.charCount(codePoint)
        }

        // This string does not need to be encoded. Return it unchanged.
        return s.substring(pos, limit)
    }

    /** Returns true if the character at `pos` is a valid percent-encode sequence.  */
    @JvmStatic
    fun isPercentEncoded(
        s: String,
        pos: Int,
        limit: Int,
    ): Boolean {
        // Needs a '%' and two hex digits, all before limit, so a '%' within two characters of
        // limit never counts. For example, '%4' at the end fails.
        return pos + 2 < limit &&
            s[pos] == '%' &&
            s[pos + 1].decodeHexDigit() != -1 &&
            s[pos + 2].decodeHexDigit() != -1
    }

    @JvmStatic
    fun percentDecode(
        encoded: String,
        pos: Int = 0,
        limit: Int = encoded.length,
        plusIsSpace: Boolean = false,
    ): String {
        // Unlike encoding, this scan looks at chars rather than code points, since only '%' and
        // '+' matter.
        for (i in pos until limit) {
            val c = encoded[i]
            if (c == '%' || c == '+' && plusIsSpace) {
                val out = Buffer()
                out.writeUtf8(encoded, pos, i)
                percentDecode(out, encoded, i, limit, plusIsSpace)
                return out.readUtf8()
            }
        }
        // Fast path: no characters in [pos..limit) required decoding.
        return encoded.substring(pos, limit)
    }

    private fun percentDecode(
        out: Buffer,
        encoded: String,
        pos: Int,
        limit: Int,
        plusIsSpace: Boolean,
    ) {
        var i = pos
        while (i < limit) {
            val codePoint = encoded.codePointAt(i)
            // A '%' becomes a byte only when two hex digits follow before limit, so %41 gives
            // 0x41. Otherwise the '%' is copied as it is.
            if (codePoint == '%'.code && i + 2 < limit) {
                val d1 = encoded[i + 1].decodeHexDigit()
                val d2 = encoded[i + 2].decodeHexDigit()
                if (d1 != -1 && d2 != -1) {
                    // Bytes are written one at a time, so a multi-byte sequence such as %C3%A9 is
                    // reassembled when the buffer is read back as UTF-8.
                    out.writeByte((d1 shl 4) + d2)
                    i += Character.charCount(codePoint)
                    i += 2
                    continue
                }
            } else if (codePoint == '+'.code && plusIsSpace) {
                out.writeByte(' '.code)
                i++
                continue
            }
            out.writeUtf8CodePoint(codePoint)
            i += Character.charCount(codePoint)
        }
    }

    @JvmField
    val HEX_DIGITS = "0123456789ABCDEF".toCharArray()
}
