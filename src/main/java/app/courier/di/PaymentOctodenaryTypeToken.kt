/*
 * Fixes o_2's type argument to CheckPermissionsUseCase, which stays readable past erasure.
 */
package app.courier.di

import gh.o_2
import permissions.CheckPermissionsUseCase

class PaymentOctodenaryTypeToken : o_2<CheckPermissionsUseCase>()
