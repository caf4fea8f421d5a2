/*
 * Immutable screen state for entering a confirmation code: the digit slots, the focused slot, an
 * invalid-code flag and which dialog is shown.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.dradelia

import androidx.compose.runtime.Stable

@Stable
data class CourierDradeLiaScreenState(
    val confirmationCode: ConfirmationCode = ConfirmationCode(),
    val focusPosition: Int = 0,
    val invalidCode: Boolean = false,
    val dialogState: DradeLiaDialogState = DradeLiaDialogState.NONE,
) {

    /**
     * NONE is the default when the state is built without arguments.
     */
    enum class DradeLiaDialogState {
        REPORT_DELIVERY_ISSUE,
        TOO_MANY_INVALID_CODE_ISSUE,
        NONE,
    }

    @Stable
    data class ConfirmationCode(
        val digits: Array<String?> = arrayOfNulls(4),
    ) {

        // Compare the digits by content, not by array reference
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConfirmationCode) return false
            return digits.contentEquals(other.digits)
        }

        /**
         * Uses the array's contents, so codes that are equal under equals also hash alike.
         */
        override fun hashCode(): Int {
            return digits.contentHashCode()
        }

        companion object
    }

    companion object
}
