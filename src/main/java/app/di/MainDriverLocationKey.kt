/*
 * Subclasses o_2, fixing its type argument to GetDispatchingInfoUseCase.
 */
package app.di

import app.usecase2.GetDispatchingInfoUseCase
import gh.o_2

class MainDriverLocationKey : o_2<GetDispatchingInfoUseCase>()
