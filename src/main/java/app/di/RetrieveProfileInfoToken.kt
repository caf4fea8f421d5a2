/*
 * Fixes o_2's type argument to RetrieveProfileInfoUseCase, shared by two sibling classes.
 */
package app.di

import app.usecase2.RetrieveProfileInfoUseCase
import gh.o_2

class RetrieveProfileInfoToken : o_2<RetrieveProfileInfoUseCase>()
