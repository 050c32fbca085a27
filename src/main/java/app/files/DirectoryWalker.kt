/*
 * Walks a directory one level deep, children first and the directory itself last. The listing is
 * read on the first call, each child is returned once, and null ends the walk.
 */
package app.files

import java.io.File

@Suppress("UNUSED_PARAMETER")
class DirectoryWalker(walker: WalkIterator, file: File) : FileWalkerBase(file) {
    private var rootVisited = false
    private var children: Array<File>? = null
    private var childIndex = 0
    private var listingFailed = false

    override fun nextFile(): File? {
        if (!listingFailed && children == null) {
            children = root.listFiles()
            // A null listing, such as for a plain file or an unreadable directory, is remembered
            // so listFiles is not retried and the walk yields only the root.
            if (children == null) {
                listingFailed = true
            }
        }
        val cs = children
        if (cs != null && childIndex < cs.size) {
            return cs[childIndex++]
        }
        if (!rootVisited) {
            rootVisited = true
            return root
        }
        return null
    }
}
