/*
 * Subclasses o_2 with GetViberUrlUseCase as its fixed type argument.
 */
package app.di

import app.usecase.contacts.GetViberUrlUseCase
import gh.o_2

class ViberUrlToken : o_2<GetViberUrlUseCase>()
