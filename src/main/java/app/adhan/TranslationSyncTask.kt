/*
 * A single suspend function object runs one of six jobs, chosen by the resumeType fixed at
 * construction, against the object held in pending. The ViewModel constructor sets resumeType
 * directly and leaves key at 0, while the BookContentsSync constructor forces resumeType 0 and
 * carries a book key. invoke casts its argument to what the chosen job needs: a CoroutineScope for
 * type 0, a map of LastReadRecord by Int for types 3 and 4, and nothing for the others. Each job
 * casts pending back to the type it expects, so a type paired with the wrong receiver fails with a
 * ClassCastException.
 */
package app.adhan

import app.quran.AdhanSettingsViewModel
import alarms.AlarmToggleTransform
import androidx.lifecycle.ViewModel
import books.BookContentsSync
import app.screens.BookChaptersViewModel
import chapters.LastReadUiModel
import jobs.SettingsCommitTransform
import jobs.TranslationSyncCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.LastReadRecord
import app.content.PerAdhanConfig
import prefs.VolumeTransform
import progress.ReadingPosition
import progress.ReadingProgressViewModel
import app.search.ui2.BookSearchViewModel
import storage.BookContentSyncRepository
import theme.ThemeStoreViewModel

/**
 * Suspend block whose work is chosen by [resumeType]; [pending] is the object it works on.
 */
class TranslationSyncTask private constructor(
    private val resumeType: Int,
    private val pending: Any,
    private val key: Int,
) : suspend (Any?) -> Unit {

    /**
     * A resumeType outside 0 to 4 falls through to the search job in invoke.
     */
    constructor(viewModel: ViewModel, resumeType: Int) : this(resumeType, viewModel, 0)

    /**
     * Always selects the book sync job, and key names the book whose items and translations are
     * synced.
     */
    constructor(receiver: BookContentsSync, key: Int) : this(0, receiver, key)

    /**
     * Only launches child coroutines in scope and returns once they are started. For key 5, stored
     * records are read under the name book_5.
     */
    private suspend fun syncBookTranslations(scope: CoroutineScope) {
        val sync = pending as BookContentsSync
        val provider = sync.contentStore as BookContentSyncRepository

        // The book's items are loaded while its stored records are read.
        val bookItems = scope.async(block = BookItemsLoader(sync, key, null, 1))
        val byId = provider.recordsFor("book_$key").associateBy { it.contentType }
        for (item in bookItems.await()) {
            scope.launch(block = ItemSyncCoroutine(sync, item, byId, key, null))
        }

        val translationStore = sync.translationRepository as BookTranslationRepository
        val translations = translationStore.getTranslations(key)
        // With no translations, the item syncs already launched still run, and only the
        // translation pass is skipped.
        if (translations.isEmpty()) {
            return
        }
        // Translation id 3 is looked up as translation_3. A translation with no stored record has
        // no entry in keyed.
        val names = translations.map { "translation_" + it.id }
        val keyed = provider.recordsForKeys(names).associateBy { it.key }
        for (translation in translations) {
            scope.launch(block = TranslationSyncCoroutine(keyed, translation, sync, null, 7))
        }
    }

    /**
     * first() takes one value of the mapped flow and throws if the flow ends empty. The value is
     * cast to Boolean for isEnabled.
     */
    private suspend fun refreshSettings() {
        val viewModel = pending as ThemeStoreViewModel
        viewModel.uiState.update {
            it.copy(
                isEnabled = ll.n_2.p(MappedFlow(viewModel.repository.dataSource.data as Flow<*>, 14))
                    .first() as Boolean
            )
        }
    }

    private suspend fun loadAdhanSettings() {
        val owner = pending as AdhanSettingsViewModel
        val repository = owner.repository
        val alarms = repository.settings.first().alarms
        val enabled = owner.selectedAlarms.value

        // Every alarm whose state differs between the screen and the stored settings is toggled.
        for (item in enabled subtract alarms) {
            val dataSource = repository.dataSource
            (dataSource.store as s4.y_2).i(AlarmToggleTransform(dataSource, item, null, 6))
        }
        for (item in alarms subtract enabled) {
            val dataSource = repository.dataSource
            (dataSource.store as s4.y_2).i(AlarmToggleTransform(dataSource, item, null, 6))
        }

        // Volume, reminder and per-adhan configs are written after the alarm toggles, and the
        // commit transform is sent last.
        val volume = owner.volume.value.toFloat()
        (repository.dataSource.store as s4.y_2).i(VolumeTransform(volume, null, 4))
        repository.setReminder(owner.reminder.value.toInt())
        if (owner.perAdhanEnabled.value) {
            repository.saveConfigs(
                owner.perAdhanSettings.value.mapValues { (_, value) ->
                    PerAdhanConfig(value.adhanAudioId, value.volumePercentage)
                }
            )
        } else {
            // When per-adhan settings are off, the configs on screen are not passed on, and an
            // empty map is saved instead.
            repository.saveConfigs(emptyMap())
        }
        (repository.dataSource.store as s4.y_2).i(SettingsCommitTransform(2, 9, null))
    }

    private suspend fun loadChapterList(records: Map<Int, LastReadRecord>) {
        val vm = pending as BookChaptersViewModel
        // Leaves the state unchanged when no record exists for the screen's bookId.
        val record = records[vm.uiState.value.bookId] ?: return
        val chapter = vm.chapterRepository.getChapter(record.chapterId)
        val verse = vm.verseRepository.getVerse(record.verseId)
        vm.mutableUiState.update { it.copy(lastRead = LastReadUiModel(chapter, verse)) }
    }

    private suspend fun loadReadingProgress(records: Map<Int, LastReadRecord>) {
        // Only the record under key 2 is used, whereas the chapter list job looks up the current
        // bookId.
        val record = records[2] ?: return
        val vm = pending as ReadingProgressViewModel
        val chapter = vm.chapterRepository.getChapter(record.chapterId)
        val verse = vm.verseRepository.getVerse(record.verseId)
        vm.uiState.update { it.copy(position = ReadingPosition(chapter, verse)) }
    }

    private suspend fun loadSearchChapters() {
        val vm = pending as BookSearchViewModel
        vm.uiState.update {
            // The bookId comes from uiState.value read inside the update, not from the lambda's
            // own state.
            it.copy(bookName = vm.bookRepository.A(vm.uiState.value.bookId))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: Any?) {
        // The else branch covers type 5 and any other value.
        when (resumeType) {
            0 -> syncBookTranslations(input as CoroutineScope)
            1 -> refreshSettings()
            2 -> loadAdhanSettings()
            3 -> loadChapterList(input as Map<Int, LastReadRecord>)
            4 -> loadReadingProgress(input as Map<Int, LastReadRecord>)
            else -> loadSearchChapters()
        }
    }
}
