/*
 * TypeReference subclass that pins CourierNavigatorsDependencies as its type argument for lookups.
 */
package di

import courier.navigator.CourierNavigatorsDependencies
import gh.TypeReference

class CourierNavigatorsDependenciesToken : TypeReference<CourierNavigatorsDependencies>()
