package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.currentorder.delivery.dradelia.DradeLiaViewModel

/**
 * DradeLiaFeatureTypeKey carries the same DradeLiaViewModel type, but the two classes stay
 * distinct.
 */
internal class DradeLiaTypeKey : o_2<DradeLiaViewModel>()
