/*
 * Finds the neighbour of an element in a nullable list. It returns null for a null list, a null
 * element, a missing element or a missing neighbour.
 */
package app.common

fun <T> List<T>?.findNextElement(element: T?): T? {
    if (this == null || element == null) {
        return null
    }
    // indexOf compares with equals and takes the first match, so with duplicates the neighbour
    // comes from the first occurrence.
    val currentIndex = this.indexOf(element)
    return if (currentIndex != -1) {
        this.getOrNull(currentIndex + 1)
    } else null
}

fun <T> List<T>?.findPreviousElement(element: T?): T? {
    if (this == null || element == null) {
        return null
    }
    val currentIndex = this.indexOf(element)
    return if (currentIndex != -1 && currentIndex != 0) {
        this.getOrNull(currentIndex - 1)
    } else null
}
