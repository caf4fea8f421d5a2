/*
 * Subclasses o_2 with app.usecase2.GetSectorsUseCase fixed as its type argument.
 */
package di

import app.usecase2.GetSectorsUseCase
import gh.o_2

class GetSectorsUseCaseTypeToken : o_2<GetSectorsUseCase>()
