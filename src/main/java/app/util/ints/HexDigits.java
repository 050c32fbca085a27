package app.util.ints;

import java.util.Arrays;

/**
 * Lookup table from ASCII characters to their digit values, or -1 for non-digits.
 */
public abstract class HexDigits
{

    public static final byte[] HEX_VALUES;

    static
    {
        int i;
        // Covers only 7-bit ASCII; callers must keep the character below 128 before indexing.
        byte[] hexValues = new byte[128];
        Arrays.fill(hexValues, (byte) -1);
        // Digits '0' - '9' (ascii values 48 - 57) map to 0 - 9
        for (i = 0; i < 10; i++)
        {
            // Offset 48 puts digit i at the slot of character '0' + i.
            hexValues[i + 48] = (byte) i;
        }
        // Letters 'A' - 'Z' (ascii values 65 - 90) and 'a' - 'z' (ascii values 97 - 122)
        // both map to 10 - 35
        for (i = 0; i < 26; i++)
        {
            // Upper and lower case letters share values 10 to 35, so the table serves radixes up
            // to 36.
            byte value = (byte) (i + 10);
            hexValues[i + 65] = value;
            hexValues[i + 97] = value;
        }
        HEX_VALUES = hexValues;
    }
}
