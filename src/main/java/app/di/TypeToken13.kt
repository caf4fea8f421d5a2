/*
 * Subclasses o_2 with GetArchiveBonusesUseCase as its type argument; no body.
 */
package app.di

import app.bonuses.GetArchiveBonusesUseCase
import gh.o_2

class TypeToken13 : o_2<GetArchiveBonusesUseCase>()
