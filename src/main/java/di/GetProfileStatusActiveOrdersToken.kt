/*
 * Distinct from RegisterPreOrderActiveOrdersToken, though both extend o_2<GetActiveOrdersUseCase>.
 */
package di

import app.usecase2.GetActiveOrdersUseCase
import gh.o_2

class GetProfileStatusActiveOrdersToken : o_2<GetActiveOrdersUseCase>()
