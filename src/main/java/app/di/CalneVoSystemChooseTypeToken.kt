package app.di

import types.TypeReference
import ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.systemchoose.CalneVoSystemsViewModel

/**
 * Captures CalneVoSystemsViewModel; CalneVoSystemChooseProvidedTypeToken captures that
 * same type.
 */
class CalneVoSystemChooseTypeToken : TypeReference<CalneVoSystemsViewModel>()
