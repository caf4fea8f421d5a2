/*
 * Region id use case token, resolved second but passed third for archive bonuses.
 */
package app.courier.di

import app.courier.usecase.GetCourierRegionIdUseCase
import app.di.type.TypeReference

class ArchiveBonusesRegionIdRef : TypeReference<GetCourierRegionIdUseCase>()
