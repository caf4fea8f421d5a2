/*
 * Empty o_2 subclass typed to GetDeleteAccountStatusUseCase.
 */
package app.di

import app.deleteaccount2.GetDeleteAccountStatusUseCase
import gh.o_2

internal class GetDeleteAccountStatusUseCaseToken : o_2<GetDeleteAccountStatusUseCase>()
