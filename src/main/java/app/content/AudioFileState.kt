/*
 * One shared instance, Missing; the private constructor allows no other.
 */
package app.content

/** Where a chapter's audio file stands when there is no file to look for (the chapter has no reciter's audio). */
class AudioFileState private constructor() : ViewState() {
    companion object {
        @JvmField
        val Missing = AudioFileState()
    }
}
