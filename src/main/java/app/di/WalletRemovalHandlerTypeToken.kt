/*
 * o_2 subclass carrying app.usecase2.WalletRemovalHandler as type argument.
 */
package app.di

import app.usecase2.WalletRemovalHandler
import gh.o_2

class WalletRemovalHandlerTypeToken : o_2<WalletRemovalHandler>()
