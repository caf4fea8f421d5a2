/*
 * Push subscription use case token, the last dependency the login binding resolves.
 */
package app.courier.di

import app.di.type.TypeReference
import usecases.SubscribePushNotificationUseCase

class CourierLoginSubscribePushRef : TypeReference<SubscribePushNotificationUseCase>()
