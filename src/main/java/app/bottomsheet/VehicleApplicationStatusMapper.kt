/*
 * Builds the bottom-sheet model for a vehicle addition ticket by turning the ticket's
 * DocumentStatus, reject reason and vehicle details into resolved strings, an icon, colors and
 * flags. The public entry point hands the ticket to private helpers. Most helpers pair a
 * status-keyed lookup returning a resource id or null with a composable wrapper that resolves the
 * id through stringResource. Since those wrappers read string resources and theme colors, the
 * entry point can only run inside a composition. Statuses outside the listed cases fall to else
 * branches and yield null, or an empty string where the field needs text.
 */
package app.bottomsheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import app.contacts3.ContactResources.KnowledgeBaseUrls
import app.domain.DocumentStatus
import app.domain.PhotoRejectReason
import app.text.annotated.joinColoredStrings
import app.theme4.AppColors
import app.ticket2.VehicleAdditionTicket
import locale.stringResource
import locale.stringResourceWithArgs
import ui.theme.DriverTheme

/**
 * Stateless mapper: every result depends only on the arguments, the current resources and the
 * theme, so it can be called again on each recomposition.
 */
internal object VehicleApplicationStatusMapper {

    /**
     * Arguments are passed by position, so their order here must follow the
     * UiVehicleAdditionTicket constructor. The two flags after the knowledge-base check report
     * each URL on its own. Both are false when knowledgeBaseUrls is null or the URL is empty.
     */
    @Composable
    fun getUiVehicleAdditionTicket(
        ticket: VehicleAdditionTicket, knowledgeBaseUrls: KnowledgeBaseUrls?,
    ) = UiVehicleAdditionTicket(
        getIconRes(ticket.status),
        getTitle(ticket),
        getDescription(ticket),
        getStatus(ticket),
        getReason(ticket),
        isKnowledgeBaseAvailable(ticket, knowledgeBaseUrls),
        !knowledgeBaseUrls?.driverHelperUrl.isNullOrEmpty(),
        !knowledgeBaseUrls?.driverBonusGuaranteeProgram.isNullOrEmpty(),
        getButtonColor(ticket.status),
        getButtonText(ticket.status),
    )

    /**
     * Falls back to an empty string, so the description field is never null, even for statuses
     * that have no description.
     */
    @Composable
    private fun getDescription(ticket: VehicleAdditionTicket): String {
        return getDescriptionRes(ticket.status)?.let { stringResource(id = it) } ?: ""
    }

    /**
     * Unlike the description, this returns null rather than an empty string when getReasonRes has
     * no text for the status.
     */
    @Composable
    private fun getReason(ticket: VehicleAdditionTicket): String? {
        return getReasonRes(ticket.reason, ticket.status)?.let { stringResource(id = it) }
    }

    /**
     * Needs both a matching status and a link. For example, a REJECTED ticket with both URLs set
     * gives false, and a SENT ticket where only the bonus program URL is non-empty gives true.
     */
    private fun isKnowledgeBaseAvailable(
        ticket: VehicleAdditionTicket,
        knowledgeBaseUrls: KnowledgeBaseUrls?,
    ): Boolean = (ticket.status == DocumentStatus.REVIEW || ticket.status == DocumentStatus.SENT) &&
            (knowledgeBaseUrls?.driverHelperUrl.isNullOrEmpty().not() ||
                    knowledgeBaseUrls?.driverBonusGuaranteeProgram.isNullOrEmpty().not())

    /**
     * REVIEW and SENT share one icon; any status not listed here gets no icon.
     */
    @DrawableRes
    private fun getIconRes(status: DocumentStatus): Int? =
        when (status) {
            DocumentStatus.APPROVED -> L10n.R.drawable.ic_check_green_24
            DocumentStatus.REJECTED -> L10n.R.drawable.ic_information_error_24
            DocumentStatus.REVIEW, DocumentStatus.SENT -> L10n.R.drawable.ic_bus_24
            DocumentStatus.CLARIFICATION -> L10n.R.drawable.ic_information_yellow_24
            else -> null
        }

    @StringRes
    private fun getTitleRes(status: DocumentStatus): Int? = when (status) {
        DocumentStatus.CLARIFICATION -> L10n.R.string.vehicle_application_status_title_clarification
        DocumentStatus.REJECTED -> L10n.R.string.vehicle_application_status_title_rejected
        DocumentStatus.REVIEW,
        DocumentStatus.SENT,
        -> L10n.R.string.vehicle_application_status_title_review
        DocumentStatus.APPROVED -> L10n.R.string.vehicle_application_status_title_approved
        else -> null
    }

    /**
     * Here status holds the resolved title text, not the ticket's DocumentStatus, and it is empty
     * when getTitleRes returns null.
     */
    @Composable
    private fun getTitle(ticket: VehicleAdditionTicket): String {
        val status = getTitleRes(ticket.status)?.let { stringResource(id = it) } ?: ""
        return when (ticket.status) {
            // Uses the same template as the else branch, but in a different argument order: plate,
            // make, model, then the title wrapped in parentheses. The else branch instead passes
            // the title, the plate in parentheses, make, then model.
            DocumentStatus.CLARIFICATION -> stringResourceWithArgs(
                L10n.R.string.vehicle_application_status_template_title_processing,
                *arrayOf(
                    ticket.licensePlate,
                    ticket.make,
                    ticket.model,
                    stringResourceWithArgs(
                        L10n.R.string.wrap_parentheses,
                        *arrayOf(
                            status,
                        )
                    ),
                )
            )
            // An approved ticket shows only the title text, with no vehicle details.
            DocumentStatus.APPROVED -> status
            else -> stringResourceWithArgs(
                L10n.R.string.vehicle_application_status_template_title_processing,
                *arrayOf(
                    status,
                    stringResourceWithArgs(
                        L10n.R.string.wrap_parentheses,
                        *arrayOf(ticket.licensePlate),
                    ),
                    ticket.make,
                    ticket.model
                ),
            )
        }
    }

    /**
     * The reason is looked up only for statuses other than REVIEW, SENT and APPROVED, so
     * CLARIFICATION, REJECTED and any unlisted status reach the inner when.
     */
    @StringRes
    private fun getReasonRes(reason: PhotoRejectReason, ticketStatus: DocumentStatus): Int? = when (
        ticketStatus
    ) {
        DocumentStatus.REVIEW, DocumentStatus.SENT, DocumentStatus.APPROVED -> null
        else -> when (reason) {
            PhotoRejectReason.FLEET_NOT_ALLOW_UNBINDING ->
                L10n.R.string.vehicle_application_photo_reject_reason_fleet_not_allow_unbinding
            PhotoRejectReason.FRAUD ->
                L10n.R.string.vehicle_application_photo_reject_reason_fraud
            PhotoRejectReason.INVALID_INSURANCE_POLICY ->
                L10n.R.string.vehicle_application_photo_reject_reason_invalid_insurance_policy
            PhotoRejectReason.PHOTO_HAS_POOR_LIGHTING ->
                L10n.R.string.vehicle_application_photo_reject_reason_poor_lighting
            PhotoRejectReason.PHOTO_IS_DUPLICATED ->
                L10n.R.string.vehicle_application_photo_reject_reason_is_duplicated
            PhotoRejectReason.PHOTO_IS_LOW_QUALITY ->
                L10n.R.string.vehicle_application_photo_reject_reason_is_low_quality
            PhotoRejectReason.PHOTO_NOT_MATCH_REQUIREMENTS ->
                L10n.R.string.vehicle_application_photo_reject_reason_not_match_requirements
            PhotoRejectReason.VEHICLE_NOT_MATCH_REQUIREMENTS ->
                L10n.R.string.vehicle_application_photo_reject_reason_vehicle_not_match_requirements
            PhotoRejectReason.VEHICLE_IS_DUPLICATED ->
                L10n.R.string.vehicle_application_photo_reject_reason_vehicle_is_duplicated
            PhotoRejectReason.REGISTRATION_IS_MISTAKEN ->
                L10n.R.string.vehicle_application_photo_reject_reason_vehicle_registration_is_mistaken
            PhotoRejectReason.VISUAL_NOT_MATCH_CONDITIONS ->
                L10n.R.string.application_rejection_reason_visual_not_match_conditions
            PhotoRejectReason.YOUCONTROL ->
                L10n.R.string.vehicle_application_photo_reject_reason_youcontrol
            PhotoRejectReason.PHOTO_NOT_MATCH_VEHICLE_PARAMETERS ->
                L10n.R.string.vehicle_application_photo_reject_reason_photo_not_match_vehicle_parameters
            PhotoRejectReason.PHOTO_OTHER_VEHICLE ->
                L10n.R.string.vehicle_application_photo_reject_reason_photo_other_vehicle
            // UNSPECIFIED and OTHER share the generic reason text.
            PhotoRejectReason.UNSPECIFIED, PhotoRejectReason.OTHER ->
                L10n.R.string.vehicle_application_photo_reject_reason_unspecified
        }
    }

    @StringRes
    private fun getDescriptionRes(status: DocumentStatus): Int? = when (status) {
        DocumentStatus.CLARIFICATION -> L10n.R.string.vehicle_application_status_description_clarification
        DocumentStatus.REJECTED -> L10n.R.string.vehicle_application_status_description_rejected
        DocumentStatus.REVIEW,
        DocumentStatus.SENT,
        -> L10n.R.string.vehicle_application_status_description_review
        // APPROVED uses the shared common_great string rather than a vehicle-specific description.
        DocumentStatus.APPROVED -> L10n.R.string.common_great
        else -> null
    }

    /**
     * APPROVED has no entry here, so getStatus gives null and no status line is shown for approved
     * tickets.
     */
    @StringRes
    private fun getStatusRes(status: DocumentStatus?): Int? = when (status) {
        DocumentStatus.CLARIFICATION -> L10n.R.string.vehicle_application_status_base_clarification
        DocumentStatus.REJECTED -> L10n.R.string.vehicle_application_status_base_rejected
        DocumentStatus.REVIEW,
        DocumentStatus.SENT,
        -> L10n.R.string.vehicle_application_status_base_review
        else -> null
    }

    /**
     * A button label exists only for CLARIFICATION and REJECTED, which are also the only statuses
     * that get a button color.
     */
    @StringRes
    private fun getButtonTextRes(status: DocumentStatus?): Int? = when (status) {
        DocumentStatus.CLARIFICATION -> L10n.R.string.vehicle_application_status_button_clarify
        DocumentStatus.REJECTED -> L10n.R.string.vehicle_application_status_button_re_apply
        else -> null
    }

    @Composable
    private fun getButtonText(status: DocumentStatus?): String? =
        getButtonTextRes(status)?.let { stringResource(id = it) }

    /**
     * Both statuses that have a button use the same red color; the rest get null, matching the
     * null button text.
     */
    @Composable
    private fun getButtonColor(status: DocumentStatus?): Color? = when (status) {
        DocumentStatus.CLARIFICATION -> AppColors.redLight
        DocumentStatus.REJECTED -> AppColors.redLight
        else -> null
    }

    /**
     * Covers the same four statuses as getStatusRes: warning color while waiting or clarifying,
     * red when rejected.
     */
    @Composable
    private fun getStatusColor(status: DocumentStatus?): Color? = when (status) {
        DocumentStatus.REVIEW,
        DocumentStatus.SENT,
        DocumentStatus.CLARIFICATION,
        -> DriverTheme.colorsLegacy.textWarning
        DocumentStatus.REJECTED -> AppColors.redLight
        else -> null
    }

    /**
     * Builds a two-part colored line: a label filled into the status template, followed by the
     * status text.
     */
    @Composable
    private fun getStatus(ticket: VehicleAdditionTicket): AnnotatedString? {
        val status = getStatusRes(ticket.status)
        // For every status where getStatusRes returns an id, this color is defined, so the
        // textOnMain fallback below applies only if the two mappings drift apart.
        val statusColor = getStatusColor(ticket.status)
        return when {
            // No status resource means no status line at all, rather than a label with empty text.
            status == null -> null
            else -> {
                // The label is drawn in the default text color and the status text in the status
                // color.
                joinColoredStrings(
                    firstString = stringResourceWithArgs(
                        L10n.R.string.vehicle_application_status_template_status,
                        *arrayOf(
                            stringResource(id = L10n.R.string.vehicle_application_status)
                        )
                    ),
                    secondString = stringResource(id = status),
                    firstColor = DriverTheme.colorsLegacy.textOnMain,
                    secondColor = statusColor ?: DriverTheme.colorsLegacy.textOnMain,
                )
            }
        }
    }
}
