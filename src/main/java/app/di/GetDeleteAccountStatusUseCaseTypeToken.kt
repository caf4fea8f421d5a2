/*
 * Subclasses o_2, fixing its type argument to GetDeleteAccountStatusUseCase.
 */
package app.di

import app.deleteaccount2.GetDeleteAccountStatusUseCase
import gh.o_2

class GetDeleteAccountStatusUseCaseTypeToken : o_2<GetDeleteAccountStatusUseCase>()
