/*
 * Lets callers use plain string keys with a DiskLruCache and get each entry's metadata and data
 * files as Paths. Every key is hashed to MD5 hex before it reaches the underlying cache, so any
 * string becomes a fixed-length entry name. edit and get wrap the cache's Editor and Snapshot in
 * private adapters. A snapshot can open an editor, and an editor can produce a snapshot; both map
 * file index 0 to metadata and index 1 to data.
 */
package app.cache

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

class DiskLruCacheImpl(
    val maxSize: Long,
    val directory: Path,
    private val fileSystem: FileSystem,
    cleanupDispatcher: CoroutineDispatcher,
) : Cache {

    // App version 1, two files per entry: index 0 holds the metadata, index 1 the data.
    private val lruCache: DiskLruCache = DiskLruCache(
        fileSystem,
        directory,
        cleanupDispatcher,
        maxSize,
        1,
        2,
    )

    /**
     * MD5 gives 16 bytes, so every key becomes 32 lowercase hex characters, whatever its length or
     * content.
     */
    private fun String.hashKey() = encodeUtf8().md5().hex()

    override fun fileSystem(): FileSystem = fileSystem

    override fun edit(key: String): Cache.CacheEditor? {
        // Returns null whenever the underlying cache returns no editor for the hashed key.
        return lruCache.edit(key.hashKey())?.let { CacheEditor(it) }
    }

    override fun get(key: String): Cache.CacheSnapshot? {
        // Returns null when the cache holds no readable entry for the hashed key.
        return lruCache[key.hashKey()]?.let { CacheSnapshot(it) }
    }

    private class CacheEditor(private val editor: DiskLruCache.Editor) : Cache.CacheEditor {

        override val data: Path
            get() = editor.file(1)

        override val metadata: Path
            get() = editor.file(0)

        override fun abort() = editor.abort()

        override fun snapshot(): CacheSnapshot? {
            return editor.snapshot()?.let { CacheSnapshot(it) }
        }
    }

    private class CacheSnapshot(private val snapshot: DiskLruCache.Snapshot) : Cache.CacheSnapshot {

        override val data: Path
            get() = snapshot.file(1)

        override val metadata: Path
            get() = snapshot.file(0)

        override fun edit(): CacheEditor? = snapshot.edit()?.let { CacheEditor(it) }

        /**
         * Releases the underlying snapshot, so callers should close every snapshot they obtain.
         */
        override fun close() = snapshot.close()
    }

    companion object
}
