/*
 * Fixes TcpConfigurationSender as the type argument of this o_2 subclass.
 */
package app.di

import app.usecase2.TcpConfigurationSender
import gh.o_2

class ProviderTokenAu0 : o_2<TcpConfigurationSender>()
