/*
 * Iterates a FloatArray's values in index order without boxing.
 */
package kotlin.jvm.internal

import java.util.NoSuchElementException

internal class FloatArrayIterator(
    private val array: FloatArray
) : FloatIterator() {
    private var index: Int = 0

    override fun nextFloat(): Float {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Roll back the increment made before the failed read, so index stays at array.size
            // and hasNext stays false.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun hasNext(): Boolean = index < array.size
}
