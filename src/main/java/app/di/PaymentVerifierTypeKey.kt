/*
 * Subclasses o_2 over PaymentVerifier; all behavior is inherited.
 */
package app.di

import app.payment3.PaymentVerifier
import gh.o_2

class PaymentVerifierTypeKey : o_2<PaymentVerifier>()
