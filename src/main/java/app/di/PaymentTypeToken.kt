/*
 * Empty o_2 subclass for WalletRemovalHandler, the last key in WalletDetailsFactory.
 */
package app.di

import app.usecase2.WalletRemovalHandler
import gh.o_2

class PaymentTypeToken : o_2<WalletRemovalHandler>()
