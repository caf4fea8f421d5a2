/*
 * Extends o_2 with IsPrivateEntrepreneurUseCase as a concrete argument kept in its signature.
 */
package app.di

import app.usecase2.IsPrivateEntrepreneurUseCase
import gh.o_2

class W1TypeToken : o_2<IsPrivateEntrepreneurUseCase>()
