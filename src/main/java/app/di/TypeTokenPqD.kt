/*
 * Records PaymentCardAdder as the o_2 type argument, kept past erasure by subclassing.
 */
package app.di

import app.payment3.PaymentCardAdder
import gh.o_2

class TypeTokenPqD : o_2<PaymentCardAdder>()
