/*
 * Maps an activity status to the ether restriction flag and emits it: only ACTIVE counts as
 * restricted, ENABLED and DISABLED do not.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import app.status.ActivityStatus

internal class ManualGeoStateMapper(private val viewModel: EtherViewModel) {

    suspend operator fun invoke(status: ActivityStatus) {
        when (status) {
            ActivityStatus.ACTIVE -> true
            ActivityStatus.ENABLED, ActivityStatus.DISABLED -> false
        }.also {
            viewModel.etherRestrictedState.emit(it)
        }
    }
}
