/*
 * Its own subclass of o_2, with GetFleetIdByWalletIdUseCase as type argument.
 */
package di

import app.usecase2.GetFleetIdByWalletIdUseCase
import gh.o_2

class DeletePaymentCardFleetIdToken : o_2<GetFleetIdByWalletIdUseCase>()
