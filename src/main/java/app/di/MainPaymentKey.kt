package app.di

import app.usecase2.Payment
import gh.o_2

class MainPaymentKey : o_2<Payment>()
