package app.di

import org.kodein.type.TypeReference
import ua.com.evrivel.uklondriver.features.currentorder.cancelreason.CancelReasonViewModel

/**
 * Type key for CancelReasonViewModel, matching CancelReasonFactory's return type.
 */
class CancelReasonTypeToken2 : TypeReference<CancelReasonViewModel>()
