/*
 * Empty o_2 subclass for GetDriverConfigurationUseCase2, used by DeferredOrderConfirmationFactory.
 */
package app.di

import app.usecase2.GetDriverConfigurationUseCase2
import gh.o_2

class CurrencyType : o_2<GetDriverConfigurationUseCase2>()
