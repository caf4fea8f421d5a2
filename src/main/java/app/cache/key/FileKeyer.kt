package app.cache.key

import w.m_2
import java.io.File

/** A [Keyer] that computes the key for a [File]. Can optionally use the file's last modified time as part of the key. */
internal class FileKeyer(private val addLastModifiedToFileCacheKey: Boolean) : Keyer<File> {

    override fun key(data: File, options: m_2): String {
        return when {
            // The modification time changes the key when a file at the same path is edited, e.g.
            // "/a.png:12345".
            addLastModifiedToFileCacheKey -> "${data.path}:${data.lastModified()}"
            else -> data.path
        }
    }
}
