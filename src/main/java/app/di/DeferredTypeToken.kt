package app.di

import org.kodein.type.TypeReference
import ua.com.evrivel.uklondriver.features.deferred.DeferredOrdersInfoViewModel

/**
 * Type key for DeferredOrdersInfoViewModel, matching DeferredFactory's return type.
 */
class DeferredTypeToken : TypeReference<DeferredOrdersInfoViewModel>()
