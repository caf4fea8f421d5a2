/*
 * Fixes o_2's type argument to PaymentSource, which is kept in the superclass signature.
 */
package app.courier.di

import gh.o_2
import payment.PaymentSource

class PaymentDenaryTypeToken : o_2<PaymentSource>()
