package app.di

import gh.o_2
import notifications.CheckNotificationPermissionUseCase

/**
 * Subclassing keeps CheckNotificationPermissionUseCase in the generic superclass signature despite erasure.
 */
class BalanceBindingKeyOne : o_2<CheckNotificationPermissionUseCase>()
