/*
 * Records FiltersStatus in its generic superclass, where it stays readable at runtime despite
 * erasure.
 */
package app.courier.di

import miridor.FiltersStatus
import gh.TypeReference

class TypeTokenI3 : TypeReference<FiltersStatus>()
