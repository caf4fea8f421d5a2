/*
 * Extends o_2 with GetAdditionalPaymentsInfoUseCase, the type that KStoreProvider builds, as its
 * argument.
 */
package app.di

import app.usecase2.GetAdditionalPaymentsInfoUseCase
import gh.o_2

class KSoTypeToken : o_2<GetAdditionalPaymentsInfoUseCase>()
