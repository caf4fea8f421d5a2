/*
 * Empty o_2 subclass with SubscribePushNotificationUseCase as its type argument and no members.
 */
package app.di

import gh.o_2
import usecases.SubscribePushNotificationUseCase

class SubscribePushNotificationUseCaseToken : o_2<SubscribePushNotificationUseCase>()
