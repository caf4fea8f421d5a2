package app.di

import app.payment3.PaymentCardAdder
import gh.o_2

// Token for resolving: app.payment3.PaymentCardAdder
class PaymentCardAdderToken : o_2<PaymentCardAdder>()
