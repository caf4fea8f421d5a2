/*
 * Subclasses o_2 with app.profile.FetchProfileInfoUseCase fixed as type argument.
 */
package di

import app.profile.FetchProfileInfoUseCase
import gh.o_2

class FetchProfileInfoUseCaseTypeToken : o_2<FetchProfileInfoUseCase>()
