/*
 * Subclasses o_2 with RetrieveProfileInfoUseCase as its type argument; no body.
 */
package app.di

import app.usecase2.RetrieveProfileInfoUseCase
import gh.o_2

class TypeToken02 : o_2<RetrieveProfileInfoUseCase>()
