/*
 * Walks a directory one level deep, root first and then each child in listing order. The listing
 * is read on the second call, and null marks the end.
 */
package app.files

import java.io.File

class FileListWalker(file: File) : FileWalkerBase(file) {
    private var rootVisited = false
    private var children: Array<File>? = null
    private var childIndex = 0

    override fun nextFile(): File? {
        if (!rootVisited) {
            rootVisited = true
            return root
        }
        val cs = children
        if (cs != null && childIndex >= cs.size) {
            return null
        }
        if (cs == null) {
            children = root.listFiles()
            // A null or empty listing ends the walk right after the root.
            if (children == null || children!!.isEmpty()) return null
        }
        return children!![childIndex++]
    }
}
