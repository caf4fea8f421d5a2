/*
 * Fixes o_2 to GetMiriDorInfoUseCase, which PaymentVigesimalTypeToken also does.
 */
package app.courier.di

import app.courier.contacts.GetMiriDorInfoUseCase
import gh.o_2

class PaymentTypeTokenA0 : o_2<GetMiriDorInfoUseCase>()
