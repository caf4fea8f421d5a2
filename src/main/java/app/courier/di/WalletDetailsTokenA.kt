/*
 * An empty subclass of o_2, with PaymentSystemChecker as its type argument.
 */
package app.courier.di

import app.payment3.PaymentSystemChecker
import gh.o_2

class WalletDetailsTokenA : o_2<PaymentSystemChecker>()
