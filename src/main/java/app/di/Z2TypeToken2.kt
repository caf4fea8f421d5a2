/*
 * Extends o_2 with RetrieveProfileInfoUseCase as a concrete argument kept in its signature.
 */
package app.di

import app.usecase2.RetrieveProfileInfoUseCase
import gh.o_2

class Z2TypeToken2 : o_2<RetrieveProfileInfoUseCase>()
