/*
 * TcpConfigurationSender token for the second argument of the TCP configuration use case.
 */
package app.courier.di

import app.usecase2.TcpConfigurationSender
import app.di.type.TypeReference

class TcpConfigurationSenderRef : TypeReference<TcpConfigurationSender>()
