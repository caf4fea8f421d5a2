/*
 * Subclassing with a concrete TcpConfigurationSender stores that argument in the generic
 * superclass signature.
 */
package app.di

import app.usecase2.TcpConfigurationSender
import gh.o_2

class TcpConfigurationSenderTypeToken : o_2<TcpConfigurationSender>()
