/*
 * Subclasses o_2 with app.usecase2.UpdateWalletUseCase fixed as its type argument.
 */
package di

import app.usecase2.UpdateWalletUseCase
import gh.o_2

class UpdateWalletUseCaseTypeToken : o_2<UpdateWalletUseCase>()
