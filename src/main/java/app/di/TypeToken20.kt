/*
 * Subclasses o_2 with PaymentSystemChecker as its type argument; no body.
 */
package app.di

import app.payment3.PaymentSystemChecker
import gh.o_2

class TypeToken20 : o_2<PaymentSystemChecker>()
