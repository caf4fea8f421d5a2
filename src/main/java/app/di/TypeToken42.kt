/*
 * Subclasses o_2 with PaymentVerifier as its type argument; no body.
 */
package app.di

import app.payment3.PaymentVerifier
import gh.o_2

class TypeToken42 : o_2<PaymentVerifier>()
