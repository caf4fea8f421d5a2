/*
 * Subclasses TypeReference with PaymentSubmitter as its fixed type argument.
 */
package app.di

import app.payment3.PaymentSubmitter
import types.TypeReference

class PaymentSubmitterTypeToken : TypeReference<PaymentSubmitter>()
