/*
 * Concrete subclass fixing TypeReference's generic argument to GetCourierStatisticsUseCase, kept
 * past erasure.
 */
package app.di

import app.courier.GetCourierStatisticsUseCase
import types.TypeReference

class TypeBinding58 : TypeReference<GetCourierStatisticsUseCase>() {
}
