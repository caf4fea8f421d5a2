/*
 * Empty subclass of o_2 with type argument TcpConfigurationSender.
 */
package app.di

import app.usecase2.TcpConfigurationSender
import gh.o_2

class Binding12 : o_2<TcpConfigurationSender>()
