/*
 * Turns issue reasons into display items for the courier order action screen, pairing each reason
 * with its string resource. Sender-side problems are described by ParcelIssue and receiver-side
 * problems by OrderIssueReason. Both enums have a VEHICLE_PROBLEMS case, and both map it to the
 * same shared string.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.actions

import app.analytics.impl.StringResources
import app.domain.OrderIssueReason
import app.domain.ParcelIssue

/**
 * Each call builds a new item that keeps the original reason as activityType, so the selected
 * value can be passed back unchanged. The when has no else branch, so any new constant must be
 * given a string here before the code compiles.
 */
internal val ParcelIssue.toSenderReasonItem: CourierOrderActionViewModel.CourierActivityTypeUi
    get() =
        CourierOrderActionViewModel.CourierActivityTypeUi(
            activityType = this,
            textResId =
                when (this) {
                    ParcelIssue.PARCEL_REJECTED_BY_SENDER -> StringResources.parcel_rejected_by_sender
                    ParcelIssue.SENDER_NOT_AVAILABLE -> StringResources.sender_not_available
                    ParcelIssue.PARCEL_WRONG_PARAMS -> StringResources.parcel_wrong_params
                    ParcelIssue.NOT_ENOUGH_CASH_TO_BUYOUT -> StringResources.not_enough_cash_to_buyout
                    ParcelIssue.VEHICLE_PROBLEMS -> StringResources.vehicle_problems
                },
        )

/**
 * Receiver-side mapping. It works the same way as the sender mapping above; for example,
 * RECEIVER_NOT_AVAILABLE becomes an item with receiver_not_available as its text.
 */
internal val OrderIssueReason.toReceiverReasonItem: CourierOrderActionViewModel.CourierActivityTypeUi
    get() =
        CourierOrderActionViewModel.CourierActivityTypeUi(
            activityType = this,
            textResId =
                when (this) {
                    OrderIssueReason.PARCEL_DAMAGED_OR_LOST -> StringResources.parcel_damaged_or_lost
                    OrderIssueReason.VEHICLE_PROBLEMS -> StringResources.vehicle_problems
                    OrderIssueReason.RECEIVER_NOT_AVAILABLE -> StringResources.receiver_not_available
                    OrderIssueReason.PARCEL_REJECTED_BY_RECEIVER -> StringResources.parcel_rejected_by_receiver
                    OrderIssueReason.RECEIVER_REFUSED_TO_PAY -> StringResources.receiver_refused_to_pay
                },
        )
