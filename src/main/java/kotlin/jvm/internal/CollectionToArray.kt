/*
 * Copies a collection into an array by walking its iterator, without relying on size alone. The
 * array starts at size, grows by half when more elements arrive, and is trimmed when fewer do. The
 * two-argument form fills the caller's array when it fits.
 */
package kotlin.jvm.internal

/**
 * Shared zero-length result, so empty input allocates nothing.
 */
private val emptyArray: Array<Any?> = arrayOfNulls(0)

internal fun collectionToArray(collection: Collection<*>): Array<Any?> =
    if (collection.size == 0) emptyArray
    else {
        collection.iterator().let {
            // A nonzero size with no elements still yields the empty array.
            if (!it.hasNext()) emptyArray else {
                var result = arrayOfNulls<Any>(collection.size)
                var i = 0
                while (true) {
                    result[i++] = it.next()
                    // When the array is full, grow it if more elements follow, else return it
                    // untrimmed; a partly filled array is trimmed to i once the iterator ends.
                    if (i >= result.size) {
                        if (it.hasNext()) {
                            // The collection holds more elements than its size reported: grow by half
                            val newSize = (i * 3 + 1) ushr 1
                            // Example: with i = 10, (31) ushr 1 gives 15. When newSize is not
                            // larger than i, as after overflow, the array grows to Int.MAX_VALUE -
                            // 2, or OutOfMemoryError is thrown once i has reached that.
                            result = result.copyOf(
                                if (newSize <= i) {
                                    if (i < (Int.MAX_VALUE - 2)) Int.MAX_VALUE - 2
                                    else throw OutOfMemoryError()
                                } else newSize
                            )
                        } else return result
                    } else if (!it.hasNext()) return result.copyOf(i)
                }
            }
        }
    }

/**
 * With no elements, array[0] is set to null when the array has any slots, and the same array is
 * returned.
 */
internal fun <T> collectionToArray(collection: Collection<*>, array: Array<T?>): Array<T?> =
    if (collection.size == 0)
        if (array.isNotEmpty()) array.apply { set(0, null) } else array
    else {
        collection.iterator().let { i ->
            if (!i.hasNext())
                if (array.isNotEmpty()) array.apply { set(0, null) } else array
            else {
                // Reflection keeps the caller's component type, so an Array<String> argument
                // yields a String[] result.
                var result = if (collection.size <= array.size) array else {
                    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
                    java.lang.reflect.Array.newInstance(
                        array.javaClass.componentType, collection.size
                    ) as Array<T?>
                }
                var i1 = 0
                while (true) {
                    result[i1++] = i.next() as T?
                    if (i1 >= result.size) {
                        if (i.hasNext()) {
                            // The collection holds more elements than its size reported: grow by half
                            val newSize = (i1 * 3 + 1) ushr 1
                            result = result.copyOf(
                                if (newSize <= i1) {
                                    if (i1 < (Int.MAX_VALUE - 2)) Int.MAX_VALUE - 2
                                    else throw OutOfMemoryError()
                                } else newSize
                            )
                        } else return result
                    } else if (!i.hasNext())
                        // The caller's array is not trimmed; null marks the slot after the last
                        // element. For example, 3 elements in a 5-slot array set index 3 to null.
                        return if (result === array) result.apply { set(i1, null) }
                        else result.copyOf(i1)
                }
            }
        }
    }
