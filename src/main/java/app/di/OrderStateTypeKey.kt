package app.di

import gh.o_2
import storage.PermissionStore

/**
 * PhoneNumberProviderFactory resolves permissionsStore, a PermissionStore, through this class.
 */
internal class OrderStateTypeKey : o_2<PermissionStore>()
