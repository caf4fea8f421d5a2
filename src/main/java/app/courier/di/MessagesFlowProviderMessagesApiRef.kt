/*
 * MessagesApi token that keys the only lookup in MessagesFlowProviderBinding.
 */
package app.courier.di

import app.di.type.TypeReference
import app.driver2.DriverApi

class MessagesFlowProviderMessagesApiRef : TypeReference<DriverApi.MessagesApi>()
