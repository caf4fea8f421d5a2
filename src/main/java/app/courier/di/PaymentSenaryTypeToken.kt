/*
 * Fixes o_2's type argument to GetCourierContactsUseCase, which stays readable past erasure.
 */
package app.courier.di

import app.courier.contacts.GetCourierContactsUseCase
import gh.o_2

class PaymentSenaryTypeToken : o_2<GetCourierContactsUseCase>()
