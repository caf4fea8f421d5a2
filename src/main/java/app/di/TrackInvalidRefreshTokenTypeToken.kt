/*
 * A concrete subclass lets reflection read TrackInvalidRefreshTokenUseCase from its parameterized
 * superclass.
 */
package app.di

import app.cache.usecase.TrackInvalidRefreshTokenUseCase
import gh.o_2

class TrackInvalidRefreshTokenTypeToken : o_2<TrackInvalidRefreshTokenUseCase>()
