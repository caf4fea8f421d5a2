package app.courier.di

import driver.navigation.Toggleable
import gh.TypeReference

/**
 * Fixes Toggleable, which is passed last to the delete-account status view model.
 */
class DeleteAccountStatusTokenE : TypeReference<Toggleable>()
