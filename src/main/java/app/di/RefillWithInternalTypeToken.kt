/*
 * Empty o_2 subclass whose only content is the RefillWithInternalPaymentSystemPresenter type
 * argument.
 */
package app.di

import payment.RefillWithInternalPaymentSystemPresenter
import gh.o_2

class RefillWithInternalTypeToken : o_2<RefillWithInternalPaymentSystemPresenter>()
