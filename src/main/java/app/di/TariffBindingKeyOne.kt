package app.di

import overlay.DrawOverlaysPermissionsUseCase
import gh.o_2

/**
 * Subclassing keeps DrawOverlaysPermissionsUseCase in the generic superclass signature despite erasure.
 */
class TariffBindingKeyOne : o_2<DrawOverlaysPermissionsUseCase>()
