package app.di

import gh.o_2
import app.settings.PermissionStatusProvider

/**
 * PhoneNumberProviderFactory resolves notificationPermissionsUseCase, a PermissionStatusProvider,
 * through this class.
 */
internal class NotificationTwoTypeKey : o_2<PermissionStatusProvider>()
