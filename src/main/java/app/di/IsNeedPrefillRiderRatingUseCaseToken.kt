/*
 * Subclasses o_2 with type argument IsNeedPrefillRiderRatingUseCase and nothing more.
 */
package app.di

import app.rider2.IsNeedPrefillRiderRatingUseCase
import gh.o_2

public class IsNeedPrefillRiderRatingUseCaseToken :
  o_2<IsNeedPrefillRiderRatingUseCase>()
