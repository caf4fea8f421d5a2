/*
 * Helpers for a confirmation code: one concatenates the filled digit slots into a string, the
 * other picks the next slot to focus.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.dradelia

fun CourierDradeLiaScreenState.ConfirmationCode.joinDigits(): String {
    // Empty slots are skipped
    val result = StringBuilder()
    for (digit in digits.filterNotNull()) {
        result.append(digit)
    }

    return result.toString()
}

fun CourierDradeLiaScreenState.ConfirmationCode.nextFocusIndex(index: Int): Int {
    // Clamps at the last slot: with four slots, index 1 gives 2, and index 3 or higher gives 3.
    return if (index >= digits.size - 1) {
        digits.size - 1
    } else {
        index + 1
    }
}
