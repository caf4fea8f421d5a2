package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.features.login.jalritia.JalriTiaViewModel

/**
 * Type key for JalriTiaViewModel, matching JalriTiaFactory's return type.
 */
class JalriTiaTypeToken : TypeReference<JalriTiaViewModel>()
