package app.adhan

import app.content.QuranAudioType
import app.content.ReciteSettings
import kotlinx.coroutines.flow.Flow

/** The stored settings that the audio service reads: the recitation and audio settings. */
interface SettingRepository {
    val reciterSetting: Flow<ReciteSettings?>

    val audioSetting: Flow<QuranAudioType?>
}
