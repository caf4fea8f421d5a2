/*
 * Clears the image loader's memory cache on the IO dispatcher, and the calling coroutine resumes
 * once clearing finishes.
 */
package app.main

import android.content.Context
import imageloader.clearMemoryCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun clearGlideCacheCoroutine(
    context: Context
) {
    withContext(Dispatchers.IO) {
        clearMemoryCache(context)
    }
}
