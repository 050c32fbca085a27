/*
 * Collects AuthToken fields one by one and checks them in build(), which returns an AuthToken only
 * when registrationStatus is nonzero and both expiresInSecs and tokenCreationEpochInSecs are set.
 */
package auth

class AuthTokenBuilder{
    @JvmField var firebaseInstallationId: String? = null
    @JvmField var registrationStatus = 0
    @JvmField var refreshToken: String? = null
    @JvmField var authToken: String? = null
    @JvmField var expiresInSecs: Long? = null
    @JvmField var tokenCreationEpochInSecs: Long? = null
    @JvmField var fisError: String? = null

    fun build(): AuthToken {
        // Each missing name is appended with a leading space; with registrationStatus 0 and
        // expiresInSecs null, the message reads "Missing required properties: registrationStatus
        // expiresInSecs".
        var missing = ""
        if (registrationStatus == 0) {
            missing += " registrationStatus"
        }
        if (expiresInSecs == null) {
            missing += " expiresInSecs"
        }
        if (tokenCreationEpochInSecs == null) {
            missing += " tokenCreationEpochInSecs"
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return AuthToken(
            firebaseInstallationId,
            registrationStatus,
            refreshToken,
            authToken,
            expiresInSecs!!,
            tokenCreationEpochInSecs!!,
            fisError
        )
    }
}
