package app.di

import gh.o_2
import notifications.NotificationPermissionsUseCase

/**
 * PhoneNumberProviderFactory resolves notificationPermissionsUseCase, a NotificationPermissionsUseCase,
 * through this class.
 */
internal class NotificationTwoTypeKey : o_2<NotificationPermissionsUseCase>()
