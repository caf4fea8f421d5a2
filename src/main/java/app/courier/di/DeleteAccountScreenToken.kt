package app.courier.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.account.deleteaccount.DeleteAccountScreen

/**
 * Keys DeleteAccountScreen itself, the type that DeleteAccountProvider builds.
 */
class DeleteAccountScreenToken : TypeReference<DeleteAccountScreen>()
