package app.di

import gh.o_2
import permissions.PermissionChecker

/**
 * PhoneNumberProviderFactory resolves permissionCrossChecker, a PermissionChecker, through this
 * class.
 */
internal class NotificationTwoTypeKey : o_2<PermissionChecker>()
