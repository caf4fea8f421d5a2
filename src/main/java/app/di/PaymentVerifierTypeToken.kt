/*
 * Captures PaymentVerifier from the payment3 package as a TypeReference argument.
 */
package app.di

import app.payment3.PaymentVerifier
import gh.TypeReference

class PaymentVerifierTypeToken : TypeReference<PaymentVerifier>()
