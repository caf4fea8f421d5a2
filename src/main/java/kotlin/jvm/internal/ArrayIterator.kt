/*
 * Iterates an object array from index zero to its last element.
 */
package kotlin.jvm.internal

import java.util.NoSuchElementException

internal class ArrayIterator<T>(
    private val array: Array<T>
) : Iterator<T> {
    private var index: Int = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment from the failed read, so index stays at array.size and hasNext
            // stays false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
