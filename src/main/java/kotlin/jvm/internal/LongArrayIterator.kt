/*
 * Walks a LongArray's values from first to last without boxing.
 */
package kotlin.jvm.internal

import java.util.NoSuchElementException

internal class LongArrayIterator(
    private val array: LongArray
) : LongIterator() {
    private var index: Int = 0

    override fun hasNext(): Boolean = index < array.size

    override fun nextLong(): Long {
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
