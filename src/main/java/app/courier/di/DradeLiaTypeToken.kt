package app.courier.di

import types.TypeReference
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.dradelia.CourierDradeLiaViewModel

/**
 * Fixes CourierDradeLiaViewModel as a superclass type argument, which is kept past erasure.
 */
class DradeLiaTypeToken : TypeReference<CourierDradeLiaViewModel>()
