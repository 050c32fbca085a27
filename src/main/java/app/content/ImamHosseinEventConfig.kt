/*
 * Holds reminder and registration flags plus an optional url and campaign id; equality stays
 * generated, with all four fields.
 */
package app.content

data class ImamHosseinEventConfig(
    val isReminderEnabled: Boolean,
    val isUserRegistered: Boolean,
    val url: String?,
    val campaignId: String?
) {
    // Hashed and printed with the strings first, unlike the constructor order.
    override fun hashCode(): Int {
        // Each field is folded in, so equal configs hash alike; a null url or campaignId
        // contributes 0.
        var result = url?.hashCode() ?: 0
        result = result * 31 + (campaignId?.hashCode() ?: 0)
        result = result * 31 + isReminderEnabled.hashCode()
        result = result * 31 + isUserRegistered.hashCode()
        return result
    }

    override fun toString(): String =
        "ImamHosseinEventConfig(url=$url, campaignId=$campaignId, isReminderEnabled=$isReminderEnabled, " +
            "isUserRegistered=$isUserRegistered)"
}
