/*
 * Empty o_2 subclass carrying PaymentCardAdder as its type argument.
 */
package app.di

import app.payment3.PaymentCardAdder
import gh.o_2

class TypeTokenAg : o_2<PaymentCardAdder>()
