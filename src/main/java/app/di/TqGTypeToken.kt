/*
 * Subclasses o_2 so that TrackInvalidRefreshTokenUseCase stays recorded in its generic superclass
 * signature.
 */
package app.di

import app.cache.usecase.TrackInvalidRefreshTokenUseCase
import gh.o_2

class TqGTypeToken : o_2<TrackInvalidRefreshTokenUseCase>()
