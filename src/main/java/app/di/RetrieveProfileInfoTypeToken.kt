/*
 * NewPasswordFactory uses NewPasswordProfileInfoTypeToken for this type instead.
 */
package app.di

import app.usecase2.RetrieveProfileInfoUseCase
import gh.o_2

class RetrieveProfileInfoTypeToken : o_2<RetrieveProfileInfoUseCase>()
