package app.courier.di

import miridor.ObserveMiriDorStateUseCase
import gh.o_2

/**
 * Token whose type argument is ObserveMiriDorStateUseCase, kept after erasure.
 */
class PaymentSecondaryTypeToken : o_2<ObserveMiriDorStateUseCase>()
