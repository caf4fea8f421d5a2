/*
 * Creates an ArrayIterator over the given object array.
 */
package kotlin.jvm.internal

internal fun <T> iterator(array: Array<T>): Iterator<T> = ArrayIterator(array)
