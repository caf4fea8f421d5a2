/*
 * Concrete subclass pinning TypeReference's type argument to PaymentSubmitter at runtime.
 */
package app.di

import app.payment3.PaymentSubmitter
import types.TypeReference

class TypeBinding44 : TypeReference<PaymentSubmitter>() {
}
