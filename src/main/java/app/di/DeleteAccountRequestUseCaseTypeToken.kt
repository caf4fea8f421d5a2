/*
 * Empty o_2 subclass whose argument is DeleteAccountRequestUseCase.
 */
package app.di

import app.deleteaccount2.DeleteAccountRequestUseCase
import gh.o_2

class DeleteAccountRequestUseCaseTypeToken : o_2<DeleteAccountRequestUseCase>()
