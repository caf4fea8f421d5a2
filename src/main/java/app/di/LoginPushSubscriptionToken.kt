/*
 * Subclasses o_2, fixing its type argument to SubscribePushNotificationUseCase.
 */
package app.di

import usecases.SubscribePushNotificationUseCase
import gh.o_2

class LoginPushSubscriptionToken : o_2<SubscribePushNotificationUseCase>()
