/*
 * Empty o_2 subclass whose type argument is GetProfileStatusUseCase.
 */
package app.di

import app.usecase2.GetProfileStatusUseCase
import gh.o_2

class ProfileStatusToken : o_2<GetProfileStatusUseCase>()
