/*
 * Subclasses o_2 with WhoMeUseCase, as WhoMeType and WhoMeTypeKey also do.
 */
package app.di

import usecases.WhoMeUseCase
import gh.o_2

class WhoMeToken : o_2<WhoMeUseCase>()
