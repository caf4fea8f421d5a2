package app.di

import types.TypeReference
import ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.systemchoose.CalneVoSystemsViewModel

/**
 * Captures CalneVoSystemsViewModel, the same type as CalneVoSystemChooseTypeToken.
 */
class CalneVoSystemChooseProvidedTypeToken : TypeReference<CalneVoSystemsViewModel>()
