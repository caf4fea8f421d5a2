package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.features.currentorder.cancelreason.CancelReasonViewModel

/**
 * Type key for CancelReasonViewModel, matching CancelReasonFactory's return type.
 */
class CancelReasonTypeToken2 : TypeReference<CancelReasonViewModel>()
