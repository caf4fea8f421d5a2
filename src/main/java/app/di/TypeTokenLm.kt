/*
 * Names IsUkraineRegionUseCase, which OrderFactory resolves last for AccountPresenter's final
 * argument.
 */
package app.di

import app.region.IsUkraineRegionUseCase
import gh.o_2

class TypeTokenLm : o_2<IsUkraineRegionUseCase>()
