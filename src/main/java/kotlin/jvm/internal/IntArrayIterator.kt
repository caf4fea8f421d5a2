/*
 * Walks an IntArray's values from first to last without boxing.
 */
package kotlin.jvm.internal

import java.util.NoSuchElementException

internal class IntArrayIterator(
    private val array: IntArray
) : IntIterator() {
    private var index: Int = 0

    override fun hasNext(): Boolean = index < array.size

    override fun nextInt(): Int {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment from the failed read, so index stays at array.size and hasNext
            // remains false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
