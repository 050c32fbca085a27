/*
 * Turns one snapshot of stored settings plus the invitation pair into the screen's SettingUiState.
 * It looks up district and city names through the ViewModel's cityRepo and reads the uuid from
 * settingsRepo, so each call suspends and queries those repositories again. The ViewModel creates
 * a new loader for every combined emission and calls invoke once on it.
 */
package settings

import android.content.Context
import app.content.InvitationStatus
import app.content.SocialMedia
import app.content.SocialMediaType
import app.content.CityInfo as ThemeMode
import app.settings.social.toSocialMediaItem
import ir.obronix.android.R

class SettingUiStateLoader(
    private val viewModel: SettingViewModel,
    private val context: Context
) {
    suspend operator fun invoke(
        data: SettingRepoUiState,
        invitationData: Pair<InvitationStatus?, String?>?
    ): SettingUiState {
        // آدرس پیش‌فرض
        val address = data.locationSetting.districtId?.let { id ->
            val district = viewModel.cityRepo.getDistrict(id) ?: return@let null
            // A missing district makes the let return null, so the elvis picks the fixed label; a
            // missing city leaves the district name alone; otherwise city A and district B give
            // "A, B".
            val dbCity = viewModel.cityRepo.getCity(district.cityId) ?: return@let district.name
            "${dbCity.name}, ${district.name}"
        } ?: "خودکار"
        val uuid = viewModel.settingsRepo.getUuid()
        val themeModeText = when (data.selectedThemMode) {
            ThemeMode.Light -> context.getString(R.string.label_theme_light)
            ThemeMode.Dark -> context.getString(R.string.label_theme_dark)
            ThemeMode.System -> context.getString(R.string.label_theme_system)
        }
        // A null pair and a null link both give an empty URL, which also leaves the invitation
        // banner out.
        val invitationUrl = invitationData?.second.orEmpty()
        // The screen maps a clicked index back into this list, so INVITATION, when present, sits
        // at index 0 and SHARE is always last.
        val shareItems = buildList {
            if (invitationUrl.isNotEmpty()) add(ShareAction.INVITATION)
            add(ShareAction.SHARE)
        }
        // The red dot needs both the new-theme alert and the RED_DOTS status; a null pair gives
        // false.
        val showThemeRedDot = data.inAppAlert.newThemeAlert &&
                invitationData?.first == InvitationStatus.RED_DOTS
        // The channel list is fixed in code and converted item by item with toSocialMediaItem.
        val socialList = listOf(
            SocialMedia(
                SocialMediaType.INSTAGRAM,
                "https://instagram.com/sampleapp"
            ),
            SocialMedia(
                SocialMediaType.ITHA,
                "https://eitaa.com/sampleapp"
            )
        ).map { it.toSocialMediaItem() }

        // versionNumber is a fixed literal here, not read from the installed package.
        return SettingUiState(
            autoFindLocation = data.locationSetting.autoFindLocation,
            topBanners = shareItems,
            locationText = address,
            enabledAdhans = data.adhanSetting.enabledAdhans,
            showNotificationDate = data.showNotificationDate,
            versionNumber = "3.1.5",
            uuid = uuid,
            channels = socialList,
            themeRedDot = showThemeRedDot,
            invitationUrl = invitationUrl,
            selectedThemeMode = data.selectedThemMode,
            textSelectedThemeMode = themeModeText
        )
    }
}
