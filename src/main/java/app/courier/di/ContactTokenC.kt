/*
 * Fixes ObserveCourierOrderStateUseCase, the third lookup in ContactProvider.
 */
package app.courier.di

import app.courier.usecase.ObserveCourierOrderStateUseCase
import gh.TypeReference

class ContactTokenC : TypeReference<ObserveCourierOrderStateUseCase>()
