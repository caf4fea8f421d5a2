/*
 * Turns bonus program enums into text for the UI. A program status becomes a string resolved
 * through getStringSafe, and a program type becomes a string resource id. In both cases, any value
 * not listed falls back to a generic resource.
 */
package bonuses

import android.content.Context
import androidx.annotation.StringRes
import locale.getStringSafe
import bonus.program.ProgramStatus
import bonus.program.ProgramType

/**
 * Only CREATED, APPROVED and FAILED get their own title. Every other status shares the processing
 * title.
 */
fun getStatusText(context: Context, statusType: ProgramStatus): String {
    return when (statusType) {
        ProgramStatus.CREATED -> context.getStringSafe(R.string.bonuses_status_created_title)
        ProgramStatus.APPROVED -> context.getStringSafe(R.string.bonuses_status_approved_title)
        ProgramStatus.FAILED -> context.getStringSafe(R.string.bonuses_status_failed_title)
        else -> context.getStringSafe(R.string.bonuses_status_processing_title)
    }
}

/**
 * Returns an id rather than text, so the caller decides when and with which Context to resolve it.
 */
@StringRes
internal fun getProgramTitleRes(programType: ProgramType) =
    when (programType) {
        ProgramType.GUARANTEED_EARNINGS -> R.string.home_offers_guaranteed_program_name
        ProgramType.INDIVIDUAL -> R.string.home_offers_individual_program_name
        ProgramType.BRANDING -> R.string.home_offers_branding_program_name
        ProgramType.WEEKLY -> R.string.home_offers_weekly_program_name
        else -> R.string.home_offers_program_name
    }
