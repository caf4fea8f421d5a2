/*
 * Empty o_2 subclass whose type argument is RefillWithInternalPaymentSystemPresenter.
 */
package app.di

import payment.RefillWithInternalPaymentSystemPresenter
import gh.o_2

class RefillWithInternalFactoryTypeToken : o_2<RefillWithInternalPaymentSystemPresenter>()
