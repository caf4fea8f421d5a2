/*
 * Turns a vehicle list item's state and photo-control info into display values: an icon resource,
 * an icon-and-color pair, and an optional caption. getItemStateText chooses between two private
 * builders. Blocked items get a status caption from getStatusText, and every other state gets a
 * deadline caption from getDeadlineText. Both builders fill localized format strings through
 * getStringSafe and return null where no caption applies.
 */
package vehicleselection

import android.content.Context
import app.common.DateFormatter
import app.domain.DraftStatus
import locale.getStringSafe
import vehicleselection.VehicleListAdapter.VehicleItem

class VehicleItemFormatter {

    /**
     * Every status except APPROVED puts a status label into the shared msg_vehicle_status_format
     * template, and REVIEW and SENT share the review label. APPROVED yields null, so the caller
     * must handle a missing caption.
     */
    private fun getStatusText(status: DraftStatus, context: Context): String? {
        return when (status) {
            DraftStatus.DRAFT -> String.format(getStringSafe(context, R.string.msg_vehicle_status_format),
                    getStringSafe(context, R.string.vehicle_status_draft))

            DraftStatus.CLARIFICATION -> String.format(getStringSafe(context, R.string.msg_vehicle_status_format),
                    getStringSafe(context, R.string.vehicle_status_edit))

            DraftStatus.REVIEW, DraftStatus.SENT -> String.format(getStringSafe(context, R.string.msg_vehicle_status_format),
                    getStringSafe(context, R.string.vehicle_status_review))

            DraftStatus.APPROVED -> null
            DraftStatus.REJECTED -> String.format(getStringSafe(context, R.string.msg_vehicle_status_format),
                    getStringSafe(context, R.string.vehicle_status_rejected))
        }
    }

    /**
     * Only DRAFT and CLARIFICATION show a real date, a dotted format of the millisecond deadline
     * in the two-argument info template. REVIEW and SENT show a fixed review-deadline label with
     * no date. APPROVED and REJECTED give null.
     */
    private fun getDeadlineText(status: DraftStatus, deadlineAtInMillis: Long, context: Context): String? {
        return when (status) {
            DraftStatus.CLARIFICATION, DraftStatus.DRAFT ->
                String.format(getStringSafe(context, R.string.msg_vehicle_info_format),
                        getStringSafe(context, R.string.vehicle_deadline),
                        DateFormatter.formatDateDotted(deadlineAtInMillis))

            DraftStatus.REVIEW, DraftStatus.SENT ->
                String.format(getStringSafe(context, R.string.msg_vehicle_status_format),
                        getStringSafe(context, R.string.vehicle_status_deadline_review))

            DraftStatus.APPROVED,
            DraftStatus.REJECTED -> null
        }
    }

    fun getItemIconRes(itemState: VehicleItem.ItemState): Int {
        return if (itemState == VehicleItem.ItemState.VEHICLE_ACTIVE) R.drawable.ic_knowledge
        else R.drawable.ic_favorite_selected
    }

    /**
     * The three photo-control states named here each get their own drawable and color. Every other
     * state falls back to the default photo-control icon on the panel surface color.
     */
    fun getItemIconAndColor(itemState: VehicleItem.ItemState): Pair<Int, Int> {
        return when (itemState) {
            VehicleItem.ItemState.BLOCKED_PHOTOCONTROL -> R.drawable.ic_warning to R.color.semantic_text_primary
            VehicleItem.ItemState.VEHICLE_ACTIVE_PHOTOCONTROL -> R.drawable.ic_pending to R.color.semantic_status_warning
            VehicleItem.ItemState.VEHICLE_SELECTED_PHOTOCONTROL -> R.drawable.ic_pencil to R.color.semantic_surface_panel
            else -> R.drawable.ic_photocontrol_default to R.color.semantic_surface_panel
        }
    }

    /**
     * For blocked items the deadline is ignored, since getStatusText takes only the status.
     */
    fun getItemStateText(state: VehicleItem.ItemState, info: VehicleItem.PhotoControlInfo, context: Context): String? {
        return if (state == VehicleItem.ItemState.BLOCKED_PHOTOCONTROL) getStatusText(info.status, context)
        else getDeadlineText(info.status, info.deadlineAtInMillis, context)
    }
}
