/*
 * Empty subclass of o_2 carrying only the DeleteManualWithdrawCardUseCase type argument.
 */
package app.di

import app.usecase2.DeleteManualWithdrawCardUseCase
import gh.o_2

class OrderDetailType : o_2<DeleteManualWithdrawCardUseCase>()
