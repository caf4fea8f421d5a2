/*
 * Holds DeferredOrdersInfoViewModel as a superclass type argument, which survives erasure.
 */
package app.di

import app.di.types.TypeReference
import ua.com.evrivel.uklondriver.features.deferred.DeferredOrdersInfoViewModel

class DeferredOrderTypeToken : TypeReference<DeferredOrdersInfoViewModel>()
