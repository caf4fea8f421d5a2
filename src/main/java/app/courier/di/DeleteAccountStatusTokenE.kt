package app.courier.di

import driver.navigation.ToggleStore
import gh.TypeReference

/**
 * Fixes ToggleStore, which is passed last to the delete-account status view model.
 */
class DeleteAccountStatusTokenE : TypeReference<ToggleStore>()
