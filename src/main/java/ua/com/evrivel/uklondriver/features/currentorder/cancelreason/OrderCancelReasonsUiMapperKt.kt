/*
 * Turns cancellation data into UI values and back: it maps the domain's completion reasons and
 * check results into on-screen cancel reasons and penalty types, and maps a chosen reason back to
 * its domain value. For display, cancelOrderResultMessage joins a fixed confirmation text, the
 * reason's title and one consequence text picked from the set of penalty types. The private
 * predicates below pick the consequence, which is tried from the largest penalty combination down
 * to single penalties. The title and consequence lookups read string resources, so they run only
 * inside composition.
 */
package ua.com.evrivel.uklondriver.features.currentorder.cancelreason

import androidx.compose.runtime.Composable
import app.domain.CheckResult
import app.domain.CompletionReason
import locale.stringResource
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.currentorder.cancelreason.CancelReasonScreenState.CancelOrderResult
import ua.com.evrivel.uklondriver.features.currentorder.cancelreason.CancelReasonScreenState.CancelReason
import ua.com.evrivel.uklondriver.features.currentorder.cancelreason.CancelReasonScreenState.PenaltyType

/**
 * Returns a string resource id. Branches run from the three-penalty combination down to single
 * penalties, so the first match is the most specific one; for example, results {POSSIBLE_FINE,
 * KARMA} fail the first three checks and hit the fourth. Only membership counts, so duplicates and
 * UNSPECIFIED entries change nothing, and an empty set falls through to the no-consequence text.
 */
@Composable
private fun cancelOrderResultConsequences(cancelOrderResult: CancelOrderResult): Int {
    val messageResId = when {
        isPossibleFineAndKarmaAndOperatorMayBeApplied(cancelOrderResult) ->
            R.string.cancel_order_consequence_possible_fine_karma_and_operator_may_be_applied

        isPossibleFineAndOperatorMayBeApplied(cancelOrderResult) ->
            R.string.cancel_order_consequence_possible_fine_and_operator_may_be_applied

        isKarmaAndOperatorMayBeApplied(cancelOrderResult) ->
            R.string.cancel_order_consequence_karma_and_operator_may_be_applied

        isPossibleFineAndKarmaMayBeApplied(cancelOrderResult) ->
            R.string.cancel_order_consequence_possible_fine_and_karma_may_be_applied

        cancelOrderResult.results.contains(PenaltyType.OPERATOR) ->
            R.string.cancel_order_consequence_operator_may_be_applied

        cancelOrderResult.results.contains(PenaltyType.POSSIBLE_FINE) ->
            R.string.cancel_order_consequence_possible_fine_may_be_applied

        // KARMA alone uses the "will be applied" text, while every other case says "may".
        cancelOrderResult.results.contains(PenaltyType.KARMA) ->
            R.string.cancel_order_consequence_karma_will_be_applied

        else -> R.string.cancel_order_consequence_none
    }

    return messageResId
}

/**
 * Joins the three texts with single spaces in a fixed order: confirmation, reason title,
 * consequence.
 */
@Composable
fun cancelOrderResultMessage(cancelOrderResult: CancelOrderResult): String =
    stringResource(R.string.cancel_confirm_text) + " " +
            stringResource(cancelOrderResult.cancelReason.toTitleResId()) + " " +
            stringResource(cancelOrderResultConsequences(cancelOrderResult))

// Reasons without a title of their own map to -1.
fun CancelReason.toTitleResId(): Int = when (this) {
    CancelReason.UNSPECIFIED, CancelReason.BY_IDLE_TIME -> -1
    CancelReason.RIDER_ABSENCE -> R.string.item_order_cancel_reason_rider_absence
    CancelReason.ACCEPTED_BY_ERROR -> R.string.item_order_cancel_reason_accepted_by_error
    CancelReason.TRAFFIC_JAM -> R.string.item_order_cancel_reason_traffic_jam
    CancelReason.RIDE_CONDITIONS_ISSUE -> R.string.item_order_cancel_reason_ride_conditions_issue
    CancelReason.CAR_ISSUES_WITHOUT_RIDERS -> R.string.item_order_cancel_reason_car_issues_without_riders
    CancelReason.CAR_ISSUES_WITH_RIDERS -> R.string.item_order_cancel_reason_car_issues_with_riders
}

@Composable
private fun isKarmaAndOperatorMayBeApplied(cancelOrderResult: CancelOrderResult) =
    cancelOrderResult.results.contains(PenaltyType.KARMA) &&
            cancelOrderResult.results.contains(PenaltyType.OPERATOR)

@Composable
private fun isPossibleFineAndKarmaAndOperatorMayBeApplied(cancelOrderResult: CancelOrderResult) =
    cancelOrderResult.results.contains(PenaltyType.POSSIBLE_FINE) &&
            cancelOrderResult.results.contains(PenaltyType.KARMA) &&
            cancelOrderResult.results.contains(PenaltyType.OPERATOR)

@Composable
private fun isPossibleFineAndKarmaMayBeApplied(cancelOrderResult: CancelOrderResult) =
    cancelOrderResult.results.contains(PenaltyType.POSSIBLE_FINE) &&
            cancelOrderResult.results.contains(PenaltyType.KARMA)

@Composable
private fun isPossibleFineAndOperatorMayBeApplied(cancelOrderResult: CancelOrderResult) =
    cancelOrderResult.results.contains(PenaltyType.POSSIBLE_FINE) &&
            cancelOrderResult.results.contains(PenaltyType.OPERATOR)

/**
 * Maps each UI reason to the domain value of the same name; unlike toCancelReasonUi, BY_IDLE_TIME
 * keeps its own value here.
 */
fun CancelReason.toCancelReasonDto(): CompletionReason = when (this) {
    CancelReason.UNSPECIFIED -> CompletionReason.UNSPECIFIED
    CancelReason.RIDER_ABSENCE -> CompletionReason.RIDER_ABSENCE
    CancelReason.TRAFFIC_JAM -> CompletionReason.TRAFFIC_JAM
    CancelReason.ACCEPTED_BY_ERROR -> CompletionReason.ACCEPTED_BY_ERROR
    CancelReason.RIDE_CONDITIONS_ISSUE -> CompletionReason.RIDE_CONDITIONS_ISSUE
    CancelReason.CAR_ISSUES_WITHOUT_RIDERS -> CompletionReason.CAR_ISSUES_WITHOUT_RIDERS
    CancelReason.CAR_ISSUES_WITH_RIDERS -> CompletionReason.CAR_ISSUES_WITH_RIDERS
    CancelReason.BY_IDLE_TIME -> CompletionReason.BY_IDLE_TIME
}

/**
 * Parses raw reason strings and drops any that end up UNSPECIFIED, which includes BY_IDLE_TIME
 * through toCancelReasonUi. It then orders the rest by priority; sortedBy is stable, so reasons of
 * equal priority keep their input order.
 */
fun toCancelReasons(orderCancelReasons: Array<String>): List<CancelReason> = orderCancelReasons
    .map { CompletionReason.fromValue(it).toCancelReasonUi() }
    .filter { it != CancelReason.UNSPECIFIED }
    .sortedBy { it.priority }

/**
 * Keeps one penalty type per check result in input order, including UNSPECIFIED ones and
 * duplicates; nothing is filtered here.
 */
fun List<CheckResult>.toCancelOptions(): List<PenaltyType> = this.map { CheckResult.fromResult(it.result) }
    .map {
        when (it) {
            CheckResult.UNSPECIFIED -> PenaltyType.UNSPECIFIED
            CheckResult.KARMA -> PenaltyType.KARMA
            CheckResult.POSSIBLE_FINE -> PenaltyType.POSSIBLE_FINE
            CheckResult.OPERATOR -> PenaltyType.OPERATOR
        }
    }

fun CompletionReason.toCancelReasonUi(): CancelReason = when (this) {
    // Idle-time completion has no UI reason of its own and is folded into UNSPECIFIED, so
    // toCancelReasons leaves it out.
    CompletionReason.BY_IDLE_TIME -> CancelReason.UNSPECIFIED
    CompletionReason.CAR_ISSUES_WITH_RIDERS -> CancelReason.CAR_ISSUES_WITH_RIDERS
    CompletionReason.CAR_ISSUES_WITHOUT_RIDERS -> CancelReason.CAR_ISSUES_WITHOUT_RIDERS
    CompletionReason.ACCEPTED_BY_ERROR -> CancelReason.ACCEPTED_BY_ERROR
    CompletionReason.TRAFFIC_JAM -> CancelReason.TRAFFIC_JAM
    CompletionReason.UNSPECIFIED -> CancelReason.UNSPECIFIED
    CompletionReason.RIDER_ABSENCE -> CancelReason.RIDER_ABSENCE
    CompletionReason.RIDE_CONDITIONS_ISSUE -> CancelReason.RIDE_CONDITIONS_ISSUE
}
