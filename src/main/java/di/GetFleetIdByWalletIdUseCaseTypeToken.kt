/*
 * Subclasses o_2 with GetFleetIdByWalletIdUseCase fixed as its type argument.
 */
package di

import app.usecase2.GetFleetIdByWalletIdUseCase
import gh.o_2

class GetFleetIdByWalletIdUseCaseTypeToken : o_2<GetFleetIdByWalletIdUseCase>()
