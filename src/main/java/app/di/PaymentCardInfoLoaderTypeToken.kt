/*
 * A concrete subclass lets reflection read PaymentCardInfoLoader from its parameterized superclass
 * at runtime.
 */
package app.di

import app.payment3.PaymentCardInfoLoader
import gh.o_2

class PaymentCardInfoLoaderTypeToken : o_2<PaymentCardInfoLoader>()
