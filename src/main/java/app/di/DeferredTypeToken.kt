/*
 * Type key for DeferredOrdersInfoViewModel, the type DeferredFactory returns.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.features.deferred.DeferredOrdersInfoViewModel

class DeferredTypeToken : TypeReference<DeferredOrdersInfoViewModel>()
