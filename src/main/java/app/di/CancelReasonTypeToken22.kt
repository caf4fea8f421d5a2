package app.di

import app.di.types.TypeReference
import ua.com.evrivel.uklondriver.features.currentorder.cancelreason.OrderCancelReasonsViewModel

/**
 * Keeps OrderCancelReasonsViewModel as a superclass type argument so it survives erasure.
 */
class CancelReasonTypeToken22 : TypeReference<OrderCancelReasonsViewModel>()
