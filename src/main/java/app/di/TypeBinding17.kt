/*
 * Concrete subclass fixing TypeReference's generic argument to ParcelLocationUseCase, kept past
 * erasure.
 */
package app.di

import app.delivery.idle.ParcelLocationUseCase
import types.TypeReference

class TypeBinding17 : TypeReference<ParcelLocationUseCase>() {
}
