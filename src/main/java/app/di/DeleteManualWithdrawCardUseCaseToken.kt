/*
 * Empty o_2 subclass with DeleteManualWithdrawCardUseCase as its type argument and no members.
 */
package app.di

import app.usecase2.DeleteManualWithdrawCardUseCase
import gh.o_2

class DeleteManualWithdrawCardUseCaseToken : o_2<DeleteManualWithdrawCardUseCase>()
