package app.book.audio

import app.content.QuranSurah
import app.content.ReciteSettings
import app.content.Reciter
import app.content.SoundSetting
import app.content.Telralor
import app.content.TextSettings
import app.content.ViewState
import app.result.Chapter
import playback.PlayerState

/** وضعیت UI صفحه‌ی محتوای کتاب */
data class BookContentUiState(
    val chapterId: Int,
    val startPlaying: Boolean,
    val isQuran: Boolean,
    val isJuz: Boolean,
    val isHizb: Boolean,
    val bookId: Int?,
    val initialFirstVisibleItemIndex: Int?,
    val bookName: String?,
    val isFavorite: Boolean,
    val playerState: PlayerState?,
    val textSettings: TextSettings?,
    val selectedTheme: Nothing? = null,
    val reciteSettings: ReciteSettings?,
    val nextSurah: QuranSurah?,
    val reciter: Reciter?,
    val chapter: Chapter,
    val contents: Chapter,
    val downloadState: ViewState,
    val topBarChapterName: String,
    val selectedContent: Pair<*, *>?,
    val isShowDeleteBottomSheet: Boolean,
    val messageTypeSoundSetting: SoundSetting,
    val shouldShowSoundSettingPopup: Boolean,
    val showInvitationBanner: Boolean,
    val invitationText: Pair<*, *>,
    val invitationUrl: String,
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
)
