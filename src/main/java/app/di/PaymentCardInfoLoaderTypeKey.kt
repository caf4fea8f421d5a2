/*
 * Subclasses o_2 with PaymentCardInfoLoader as type argument, no members.
 */
package app.di

import app.payment3.PaymentCardInfoLoader
import gh.o_2

class PaymentCardInfoLoaderTypeKey : o_2<PaymentCardInfoLoader>()
