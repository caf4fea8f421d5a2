/*
 * Empty o_2 subclass that carries RefillPayoneerUseCase as its superclass type argument.
 */
package app.di

import app.payment3.RefillPayoneerUseCase
import gh.o_2

class TypeTokenPqT : o_2<RefillPayoneerUseCase>()
