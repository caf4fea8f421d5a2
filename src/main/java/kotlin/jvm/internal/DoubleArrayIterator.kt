/*
 * Iterates a DoubleArray's values in index order without boxing.
 */
package kotlin.jvm.internal

import java.util.NoSuchElementException

internal class DoubleArrayIterator(
    private val array: DoubleArray
) : DoubleIterator() {
    private var index: Int = 0

    override fun nextDouble(): Double {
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
