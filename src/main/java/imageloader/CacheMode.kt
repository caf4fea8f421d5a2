/*
 * Lists the disk caching choices that callers pass to the image loaders.
 */
package imageloader

enum class CacheMode {
    NONE,
    ALL,
    AUTOMATIC,
    DATA
}
