/*
 * Subclasses TypeReference with IsNeedPrefillRiderRatingUseCase as type argument; no members.
 */
package app.di

import app.rider2.IsNeedPrefillRiderRatingUseCase
import gh.TypeReference

class IsNeedPrefillRiderRatingToken : TypeReference<IsNeedPrefillRiderRatingUseCase>()
