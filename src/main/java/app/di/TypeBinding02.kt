/*
 * Concrete subclass fixing TypeReference's generic argument to GetDriverClubUseCase, kept past
 * erasure.
 */
package app.di

import app.usecase.contacts.GetDriverClubUseCase
import types.TypeReference

class TypeBinding02 : TypeReference<GetDriverClubUseCase>() {
}
