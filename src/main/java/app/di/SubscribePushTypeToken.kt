/*
 * Captures SubscribePushNotificationUseCase as the type argument of TypeReference.
 */
package app.di

import typetoken.TypeReference
import usecases.SubscribePushNotificationUseCase

class SubscribePushTypeToken : TypeReference<SubscribePushNotificationUseCase>()
