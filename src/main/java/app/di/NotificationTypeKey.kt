/*
 * Subclasses o_2 with CheckNotificationPermissionUseCase, keying PhoneNumberProviderFactory's
 * checkNotificationPermissionUseCase argument.
 */
package app.di

import notifications.CheckNotificationPermissionUseCase
import gh.o_2

internal class NotificationTypeKey : o_2<CheckNotificationPermissionUseCase>()
