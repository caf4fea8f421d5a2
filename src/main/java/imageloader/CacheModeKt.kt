/*
 * Maps each CacheMode value one-to-one onto the Glide DiskCacheStrategy of the same name, for use
 * in loadImage's request options.
 */
package imageloader

import com.bumptech.glide.load.engine.DiskCacheStrategy

internal fun CacheMode.toDiskCacheStrategy(): DiskCacheStrategy = when(this) {
    CacheMode.ALL -> DiskCacheStrategy.ALL
    CacheMode.AUTOMATIC -> DiskCacheStrategy.AUTOMATIC
    CacheMode.DATA -> DiskCacheStrategy.DATA
    CacheMode.NONE -> DiskCacheStrategy.NONE
}
