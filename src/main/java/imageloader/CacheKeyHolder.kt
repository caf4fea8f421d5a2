/*
 * Holds one shared, mutable cache key string that loadImage reads as a request signature.
 */
package imageloader

class CacheKeyHolder {
    var cacheKey = ""

    companion object {
        val instance = CacheKeyHolder()
    }
}
