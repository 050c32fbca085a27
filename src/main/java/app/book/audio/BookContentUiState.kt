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
    @JvmField val isQuran: Boolean = false,
    @JvmField val isJuz: Boolean,
    @JvmField val isHizb: Boolean,
    val bookId: Int? = null,
    @JvmField val initialFirstVisibleItemIndex: Int?,
    val bookName: String? = null,
    @JvmField val isFavorite: Boolean = false,
    @JvmField val playerState: PlayerState? = null,
    val textSettings: TextSettings? = null,
    val selectedTheme: Nothing? = null,
    @JvmField val reciteSettings: ReciteSettings? = null,
    val nextSurah: QuranSurah? = null,
    @JvmField val reciter: Reciter? = null,
    @JvmField val chapter: Chapter = LoadingState(),
    @JvmField val contents: Chapter = LoadingState(),
    @JvmField val downloadState: ViewState = app.content.NoneState.instance,
    @JvmField val topBarChapterName: String = "",
    @JvmField val selectedContent: Pair<*, *>? = null,
    @JvmField val isShowDeleteBottomSheet: Boolean = false,
    @JvmField val messageTypeSoundSetting: SoundSetting = SoundSetting.MessageOldUser,
    @JvmField val shouldShowSoundSettingPopup: Boolean = false,
    @JvmField val showInvitationBanner: Boolean = false,
    @JvmField val invitationText: Pair<*, *>? = null,
    val invitationUrl: String = "",
    // ختم
    val hasActiveTelralor: Boolean = false,
    val telralorId: Long = 0,
    val telralorType: String = "page",
    val telralorFromValue: Int = 1,
    val telralorToValue: Int = 604,
    val khatms: List<Telralor> = emptyList(),
    @JvmField val shouldEndTelralor: Boolean = false,
    val currentReadingPage: Int = 0,
    val currentReadingJuz: Int = 0,
    val currentReadingHizb: Int = 0,
    val currentReadingContentId: Int = 0,
    val currentReadingSurahName: String = "",
    val currentReadingAyahNo: Int = 0,
    // نام و شماره سوره بعدی
    @JvmField val nextSegmentId: Int? = null,
    @JvmField val nextSegmentName: String = "",
    // The view model's own values: the selected translators and the chapter's reciters. (Its
    // book's kind, names, favourite mark, sound-setting message, invitation and a telralor's next juz or hizb it writes to the
    // screen's names above: bookId, bookName, topBarChapterName, isFavorite,
    // messageTypeSoundSetting, invitationText, nextSegmentId and nextSegmentName.)
    val translationSettings: List<Pair<Int, Int>> = emptyList(),
    val chapterReciterId: List<NamedItem> = emptyList(),
    // Where the surah's audio download stands (the download manager's rule), and whether the
    // verse last handed to the action handler lies in the telralor's part.
    val downloadStatus: ir.obronix.android.core.model.DownloadState = ir.obronix.android.core.model.DownloadStatus.NotDownloaded,
    val isCurrentTelralorPart: Boolean = false,
)
