/*
 * Fixes DeferredOrdersApi as the type argument of this o_2 subclass.
 */
package app.di

import app.driver2.DriverApi.DeferredOrdersApi
import gh.o_2

class ProviderTokenAn0 : o_2<DeferredOrdersApi>()
