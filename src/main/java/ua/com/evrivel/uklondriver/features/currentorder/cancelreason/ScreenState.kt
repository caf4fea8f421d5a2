/*
 * Holds the immutable state of the cancel-reason screen: a progress flag, which loader style to
 * show, the reasons offered, and the dialog in view. Because dialogState is one nullable sealed
 * value, at most one dialog can be shown at a time.
 */
package ua.com.evrivel.uklondriver.features.currentorder.cancelreason

import androidx.annotation.StringRes
import app.mvi.HasProgress

data class CancelReasonScreenState(
    override val progress: Boolean = false,
    val loaderType: LoaderType = LoaderType.NONE,
    val orderCancelReasons: List<CancelReason> = emptyList(),
    val dialogState: DialogState? = null,
) : HasProgress {

    enum class LoaderType {
        NONE,
        STANDARD,
        CHECK_MARK,
    }

    /**
     * Priority values are distinct and rise in declaration order, from 0 for UNSPECIFIED to 7 for
     * BY_IDLE_TIME.
     */
    enum class CancelReason(val priority: Int) {
        UNSPECIFIED(0),
        RIDER_ABSENCE(1),
        ACCEPTED_BY_ERROR(2),
        TRAFFIC_JAM(3),
        CAR_ISSUES_WITHOUT_RIDERS(4),
        CAR_ISSUES_WITH_RIDERS(5),
        RIDE_CONDITIONS_ISSUE(6),
        BY_IDLE_TIME(7);
    }

    enum class PenaltyType {
        UNSPECIFIED,
        KARMA,
        POSSIBLE_FINE,
        OPERATOR,
    }

    /**
     * One result may list several penalty types; acceptDecisionTimeoutMillis is nullable, so a
     * result can come without a decision timeout.
     */
    data class CancelOrderResult(
        val cancelReason: CancelReason,
        val results: List<PenaltyType>,
        val acceptDecisionTimeoutMillis: Long?,
    )

    sealed interface DialogState {

        data class Error(@StringRes val titleRes: Int, @StringRes val descriptionRes: Int) : DialogState

        data class CancelOrderByIdleConfirmation(@StringRes val titleRes: Int, @StringRes val descriptionRes: Int) :
            DialogState

        data class CancelOrderResultsConfirmation(@StringRes val titleRes: Int, val cancelOrderResult: CancelOrderResult) :
            DialogState
    }
}
