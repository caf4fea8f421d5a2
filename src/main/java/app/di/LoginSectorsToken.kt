/*
 * Subclasses o_2, fixing its type argument to GetSectorsUseCase.
 */
package app.di

import app.usecase2.GetSectorsUseCase
import gh.o_2

class LoginSectorsToken : o_2<GetSectorsUseCase>()
