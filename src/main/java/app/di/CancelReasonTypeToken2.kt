package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.features.currentorder.cancelreason.OrderCancelReasonsViewModel

/**
 * Type key for OrderCancelReasonsViewModel, matching CancelReasonFactory's return type.
 */
class CancelReasonTypeToken2 : TypeReference<OrderCancelReasonsViewModel>()
