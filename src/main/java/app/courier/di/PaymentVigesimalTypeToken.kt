/*
 * Fixes o_2 to GetMiriDorInfoUseCase, the same argument as PaymentTypeTokenA0.
 */
package app.courier.di

import app.courier.contacts.GetMiriDorInfoUseCase
import gh.o_2

class PaymentVigesimalTypeToken : o_2<GetMiriDorInfoUseCase>()
