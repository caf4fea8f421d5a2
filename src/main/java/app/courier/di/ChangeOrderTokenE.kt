/*
 * Fixes ObserveCourierOrderChangeUseCase, the last argument ChangeOrderProvider passes.
 */
package app.courier.di

import app.courier.usecase.ObserveCourierOrderChangeUseCase
import gh.TypeReference

class ChangeOrderTokenE : TypeReference<ObserveCourierOrderChangeUseCase>()
