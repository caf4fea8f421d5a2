/*
 * Empty o_2 subclass carrying SeldeNixUseCase from app.payment3 as type argument.
 */
package app.di

import app.payment3.SeldeNixUseCase
import gh.o_2

class SeldeNixUseCaseTypeKey : o_2<SeldeNixUseCase>()
