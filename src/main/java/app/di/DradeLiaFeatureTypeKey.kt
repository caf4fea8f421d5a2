package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.currentorder.delivery.dradelia.DradeLiaViewModel

/**
 * Carries the same DradeLiaViewModel type as DradeLiaTypeKey, but is declared as a separate
 * class.
 */
internal class DradeLiaFeatureTypeKey : o_2<DradeLiaViewModel>()
