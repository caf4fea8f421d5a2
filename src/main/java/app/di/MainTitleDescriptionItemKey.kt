/*
 * Subclasses o_2, fixing its type argument to IsNeedToShowNewYearGraphicsUseCase.
 */
package app.di

import app.usecase2.IsNeedToShowNewYearGraphicsUseCase
import gh.o_2

class MainTitleDescriptionItemKey : o_2<IsNeedToShowNewYearGraphicsUseCase>()
