/*
 * Pairs each primitive array type with its matching iterator class, giving callers unboxed
 * iteration.
 */
package kotlin.jvm.internal

internal fun doubleIterator(array: DoubleArray): DoubleIterator = DoubleArrayIterator(array)

internal fun floatIterator(array: FloatArray): FloatIterator = FloatArrayIterator(array)

internal fun intIterator(array: IntArray): IntIterator = IntArrayIterator(array)

internal fun longIterator(array: LongArray): LongIterator = LongArrayIterator(array)
