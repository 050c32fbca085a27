/*
 * Immutable value holding one installation response: a uri, a fid, a refresh token, an auth
 * TokenResult and an integer response code. equals and hashCode cover all five fields and accept
 * null for each object field. toString renders the code through BooleanHasher.configStateName
 * rather than as a raw number.
 */
package installation;

import enumutil.IntEnums;

import ui.layout.BooleanHasher;

public final class InstallationResponse {

    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final TokenResult authToken;
    public final int responseCode;

    public InstallationResponse(String uri, String fid, String refreshToken, TokenResult authToken, int responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InstallationResponse)) {
            return false;
        }
        InstallationResponse installationResponse = (InstallationResponse) obj;
        int i3 = installationResponse.responseCode;
        TokenResult tokenResult = installationResponse.authToken;
        String str = installationResponse.refreshToken;
        String str2 = installationResponse.fid;
        String str3 = installationResponse.uri;
        // Fields are compared in the order uri, fid, refreshToken, authToken, responseCode; the
        // first mismatch returns false, and two nulls count as equal.
        String str4 = this.uri;
        if (str4 == null) {
            if (str3 != null) {
                return false;
            }
        } else if (!str4.equals(str3)) {
            return false;
        }
        String str5 = this.fid;
        if (str5 == null) {
            if (str2 != null) {
                return false;
            }
        } else if (!str5.equals(str2)) {
            return false;
        }
        String str6 = this.refreshToken;
        if (str6 == null) {
            if (str != null) {
                return false;
            }
        } else if (!str6.equals(str)) {
            return false;
        }
        TokenResult tokenResult2 = this.authToken;
        // authToken equality is delegated to TokenResult.equals, so the nested token, expiry and
        // code all take part.
        if (tokenResult2 == null) {
            if (tokenResult != null) {
                return false;
            }
        } else if (!tokenResult2.equals(tokenResult)) {
            return false;
        }
        int i4 = this.responseCode;
        // A code of 0 matches only 0; any other value is compared with IntEnums.equalValues.
        if (i4 == 0) {
            if (i3 == 0) {
                return true;
            }
        } else if (IntEnums.equalValues(i4, i3)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        String str = this.uri;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        // Each field's hash is xored into the running value, which is then multiplied by 1000003
        // with int overflow wrapping; a null uri starts from (0 ^ 1000003) * 1000003.
        int i11 = (hashCode ^ 1000003) * 1000003;
        String str2 = this.fid;
        int i22 = (i11 ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
        String str3 = this.refreshToken;
        int i3 = (i22 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003;
        TokenResult tokenResult = this.authToken;
        int i4 = (i3 ^ (tokenResult == null ? 0 : tokenResult.hashCode())) * 1000003;
        int i5 = this.responseCode;
        // A zero code contributes 0; other codes go through IntEnums.hashValue and are xored in
        // last, without a final multiply.
        return (i5 != 0 ? IntEnums.hashValue(i5) : 0) ^ i4;
    }

    @Override
    public final String toString() {
        String str = this.uri;
        int i = this.responseCode;
        StringBuilder sb = new StringBuilder();
        sb.append("InstallationResponse{uri=");
        sb.append(str);
        sb.append(", fid=");
        sb.append(this.fid);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", responseCode=");
        // Only the code is converted; the strings and authToken appear as their own toString
        // output, and a null prints as null.
        sb.append(BooleanHasher.configStateName(i));
        sb.append("}");
        return sb.toString();
    }
}
