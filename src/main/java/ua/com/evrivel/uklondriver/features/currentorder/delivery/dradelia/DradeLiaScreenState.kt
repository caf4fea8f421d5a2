/*
 * Immutable state of a four-cell confirmation-code screen: the entered digits, the focused cell,
 * the result being shown and the open dialog. ConfirmationCode compares digits by content, so two
 * states holding the same digits are equal.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery.dradelia

data class DradeLiaScreenState(
    val confirmationCode: ConfirmationCode = ConfirmationCode(),
    val focusPosition: Int = 0,
    val type: ScreenType = ScreenType.NONE,
    val dialogState: DialogState = DialogState.NONE,
) {
    enum class ScreenType {
        PROGRESS,
        INVALID_CODE,
        MANY_INVALID_CODE,
        SUCCESS,
        SUCCESS_TICKET,
        ERROR,
        NONE
    }

    enum class DialogState {
        REPORT_DELIVERY_ISSUE,
        TOO_MANY_INVALID_CODE_ISSUE,
        NONE
    }

    data class ConfirmationCode(
        val digits: Array<String?> = Array(4) { null }
    ) {
        // Skips null cells, so digits ["1", null, "3", null] give "13". A code with no digits
        // gives an empty string.
        val code: String
            get() = digits.filterNotNull().joinToString(separator = "")

        // Index after the given position, clamped to the last digit.
        fun nextIndex(position: Int): Int {
            return if (position >= digits.size - 1) {
                digits.size - 1
            } else {
                position + 1
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConfirmationCode) return false

            // A data class compares arrays by reference, so the array contents are compared here
            // and hashed below to keep equal digits equal.
            return digits.contentEquals(other.digits)
        }

        override fun hashCode(): Int {
            return digits.contentHashCode()
        }
    }
}
