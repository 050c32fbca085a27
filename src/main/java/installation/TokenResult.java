/*
 * Immutable value for one auth token: the token string, its expiration timestamp and an integer
 * response code, compared and hashed field by field. newBuilder hands out a CompositeBuilder whose
 * timestamp starts at 0.
 */
package installation;

import builders.CompositeBuilder;

import enumutil.IntEnums;

import ui.layout.BooleanHasher;

public final class TokenResult {

    public final String token;
    public final long expirationTimestamp;
    public final int responseCode;

    public static CompositeBuilder newBuilder() {
        CompositeBuilder builder = new CompositeBuilder(7, (byte) 0);
        builder.timestamp = 0L;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TokenResult)) {
            return false;
        }
        TokenResult tokenResult = (TokenResult) obj;
        int i = tokenResult.responseCode;
        String str = tokenResult.token;
        String str2 = this.token;
        if (str2 == null) {
            if (str != null) {
                return false;
            }
        } else if (!str2.equals(str)) {
            return false;
        }
        // Timestamps must match exactly; a zero code equals only zero, and other codes go through
        // IntEnums.equalValues.
        if (this.expirationTimestamp != tokenResult.expirationTimestamp) {
            return false;
        }
        int i2 = this.responseCode;
        if (i2 == 0) {
            if (i == 0) {
                return true;
            }
        } else if (IntEnums.equalValues(i2, i)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        String str = this.token;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        int i2 = (hashCode ^ 1000003) * 1000003;
        long j = this.expirationTimestamp;
        // The long is folded by xoring its upper and lower 32 bits, as Long.hashCode does; for
        // example, 1L << 32 folds to 1.
        int i3 = (((int) (j ^ (j >>> 32))) ^ i2) * 1000003;
        int i4 = this.responseCode;
        // A zero code adds nothing to the hash.
        return (i4 != 0 ? IntEnums.hashValue(i4) : 0) ^ i3;
    }

    @Override
    public final String toString() {
        String str = this.token;
        long j = this.expirationTimestamp;
        int i = this.responseCode;
        StringBuilder sb = new StringBuilder();
        sb.append("TokenResult{token=");
        sb.append(str);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(j);
        sb.append(", responseCode=");
        // The code is printed through BooleanHasher.authStateName, not as a number.
        sb.append(BooleanHasher.authStateName(i));
        sb.append("}");
        return sb.toString();
    }

    /**
     * Arguments come as code, timestamp, token, the reverse of the field order above.
     */
    public TokenResult(int i, long j, String str) {
        this.token = str;
        this.expirationTimestamp = j;
        this.responseCode = i;
    }
}
