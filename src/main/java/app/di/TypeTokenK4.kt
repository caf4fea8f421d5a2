/*
 * Names RefillWithInternalPaymentSystemPresenter, the type PaymentFactory2 constructs and returns.
 */
package app.di

import gh.o_2
import payment.RefillWithInternalPaymentSystemPresenter

class TypeTokenK4 : o_2<RefillWithInternalPaymentSystemPresenter>()
