/*
 * Second token for GetDriverIdUseCase, identical in type argument to GetDriverIdTypeToken.
 */
package app.di

import app.usecase2.GetDriverIdUseCase
import typetoken.TypeReference

class GetDriverIdTypeToken2 : TypeReference<GetDriverIdUseCase>()
