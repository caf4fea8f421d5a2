/*
 * Distinct from GetProfileStatusActiveOrdersToken, though both extend o_2<GetActiveOrdersUseCase>.
 */
package di

import app.usecase2.GetActiveOrdersUseCase
import gh.o_2

class RegisterPreOrderActiveOrdersToken : o_2<GetActiveOrdersUseCase>()
