/*
 * o_2 subclass typed to SubscribePushNotificationUseCase; it declares no members.
 */
package app.di

import gh.o_2
import usecases.SubscribePushNotificationUseCase

internal class SubscribePushNotificationUseCaseToken : o_2<SubscribePushNotificationUseCase>()
