package app.di

import overlays.DrawOverlaysPermissionsUseCase
import gh.o_2
import tariff.TariffProvider

/**
 * Subclassing keeps TariffProvider in the generic superclass signature despite erasure.
 */
class TariffBindingKeyOne : o_2<DrawOverlaysPermissionsUseCase>()
