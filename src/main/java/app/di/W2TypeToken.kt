/*
 * Subclasses o_2 so that TcpConfigurationSender stays recorded in its generic superclass
 * signature.
 */
package app.di

import app.usecase2.TcpConfigurationSender
import gh.o_2

class W2TypeToken : o_2<TcpConfigurationSender>()
