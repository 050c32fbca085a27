package app.book.audio

import app.content.QuranSurah
import app.content.ReciteSettings
import app.content.Reciter
import app.content.SoundSetting
import app.content.Telralor
import app.content.TextSettings
import app.content.ViewState
import app.result.Chapter
import app.result.LoadingState
import app.content.NamedItem
import playback.PlayerState

/** وضعیت UI صفحه‌ی محتوای کتاب */
data class BookContentUiState(
    val chapterId: Int,
    val startPlaying: Boolean,
    val isQuran: Boolean = false,
    val isJuz: Boolean,
    val isHizb: Boolean,
    val bookId: Int? = null,
    val initialFirstVisibleItemIndex: Int?,
    val bookName: String? = null,
    val isFavorite: Boolean = false,
    val playerState: PlayerState? = null,
    val textSettings: TextSettings? = null,
    val selectedTheme: Nothing? = null,
    val reciteSettings: ReciteSettings? = null,
    val nextSurah: QuranSurah? = null,
    val reciter: Reciter? = null,
    val chapter: Chapter = LoadingState(),
    val contents: Chapter = LoadingState(),
    val downloadState: ViewState = app.content.NoneState.instance,
    val topBarChapterName: String = "",
    val selectedContent: Pair<*, *>? = null,
    val isShowDeleteBottomSheet: Boolean = false,
    val messageTypeSoundSetting: SoundSetting = SoundSetting.MessageOldUser,
    val shouldShowSoundSettingPopup: Boolean = false,
    val showInvitationBanner: Boolean = false,
    val invitationText: Pair<*, *>? = null,
    val invitationUrl: String = "",
    // ختم
    val hasActiveTelralor: Boolean = false,
    val telralorId: Long = 0,
    val telralorType: String = "page",
    val telralorFromValue: Int = 1,
    val telralorToValue: Int = 604,
    val khatms: List<Telralor> = emptyList(),
    val shouldEndTelralor: Boolean = false,
    val currentReadingPage: Int = 0,
    val currentReadingJuz: Int = 0,
    val currentReadingHizb: Int = 0,
    val currentReadingContentId: Int = 0,
    val currentReadingSurahName: String = "",
    val currentReadingAyahNo: Int = 0,
    // نام و شماره سوره بعدی
    val nextSegmentId: Int? = null,
    val nextSegmentName: String = "",
    // The view model's own values: the chapter's kind (its book), names and favourite mark, the
    // selected translators, the sound-setting message, the chapter's reciters, a seek parked until
    // the audio service is bound, and the next juz or hizb of a telralor.
    val kind: Int = 0,
    val chapterTitle: String = "",
    val bookTitle: String = "",
    val isBookmarked: Boolean = false,
    val translationSettings: List<Pair<Int, Int>> = emptyList(),
    val defaultSoundSetting: SoundSetting = SoundSetting.MessageOldUser,
    val invitation: Pair<Int, Int>? = null,
    val chapterReciterId: List<NamedItem> = emptyList(),
    val seekRequest: app.player.SeekRequest? = null,
    val nextPart: Int? = null,
    val nextPartName: String = "",
)
