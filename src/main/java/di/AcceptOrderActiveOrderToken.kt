/*
 * Its own subclass of o_2, with GetActiveOrderUseCase as type argument.
 */
package di

import app.usecase2.GetActiveOrderUseCase
import gh.o_2

class AcceptOrderActiveOrderToken : o_2<GetActiveOrderUseCase>()
