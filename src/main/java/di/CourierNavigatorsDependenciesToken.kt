package di

import courier.navigator.CourierNavigatorsDependencies
import org.kodein.type.TypeReference

/**
 * Type token that resolves CourierNavigatorsDependencies with its generic type.
 */
class CourierNavigatorsDependenciesToken : TypeReference<CourierNavigatorsDependencies>()
