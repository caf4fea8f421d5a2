/*
 * Concrete subclass fixing TypeReference's generic argument to GetArchiveBonusesUseCase, kept past
 * erasure.
 */
package app.di

import app.bonuses.GetArchiveBonusesUseCase
import types.TypeReference

class TypeBinding42 : TypeReference<GetArchiveBonusesUseCase>() {
}
