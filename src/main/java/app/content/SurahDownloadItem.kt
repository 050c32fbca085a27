/*
 * A DownloadItem identified by a surah id and a reciter path.
 */
package app.content

data class SurahDownloadItem(
    private val surahId: Int,
    private val reciterPath: String
) : DownloadItem {
    fun getSurahId() = surahId
    fun getReciterPath() = reciterPath
}
