/*
 * Subclasses o_2 with PaymentSubmitter as its type argument; no body.
 */
package app.di

import app.payment3.PaymentSubmitter
import gh.o_2

class TypeToken15 : o_2<PaymentSubmitter>()
