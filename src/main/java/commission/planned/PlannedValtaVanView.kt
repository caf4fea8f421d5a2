/*
 * Declares the planned commission programs screen: loading and error states, an empty state, a
 * titled first page and later pages appended to it.
 */
package commission.planned

import androidx.annotation.StringRes
import mvp.MvpView

interface PlannedValtaVanView : MvpView {
    fun showError()

    fun hideLoading()

    fun showLoading()

    fun showEmptyState()

    fun appendPrograms(programs: List<PlannedCommissionAdapter.PlannedValtaVan>)

    fun showProgramsPage(
        @StringRes stringResTitle: Int,
        programs: List<PlannedCommissionAdapter.PlannedValtaVan>,
    )
}
