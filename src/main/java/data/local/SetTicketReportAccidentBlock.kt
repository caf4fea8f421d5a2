/*
 * Writes the given flag under the ticket accident-report key of the preferences edit it receives.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

private class SetTicketReportAccidentBlock(private val enabled: Boolean) {
    suspend operator fun invoke(store: MutablePreferences) = with(store) {
        set(LocalDataStorageProvider.ticketReportAccidentEnabledKey, enabled)
    }
}
