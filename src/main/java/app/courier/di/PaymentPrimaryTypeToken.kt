package app.courier.di

import miridor.UpdateMiriDorStateUseCase
import gh.o_2

/**
 * Token class parameterised with UpdateMiriDorStateUseCase; the type argument is retained.
 */
class PaymentPrimaryTypeToken : o_2<UpdateMiriDorStateUseCase>()
