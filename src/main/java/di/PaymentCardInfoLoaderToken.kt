/*
 * Fixes PaymentCardInfoLoader in the generic supertype of this token class.
 */
package di

import types.TypeReference
import app.payment3.PaymentCardInfoLoader

class PaymentCardInfoLoaderToken : TypeReference<PaymentCardInfoLoader>()
