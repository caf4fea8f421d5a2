package app.di

import gh.o_2
import permissions.PermissionRequester

/**
 * PhoneNumberProviderFactory resolves permissionsRequester, a PermissionRequester, through this
 * class.
 */
internal class NotificationTypeKey : o_2<PermissionRequester>()
