/*
 * Empty subclass of o_2 with type argument CalneVoSystemsViewModel.
 */
package app.di

import ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.systemchoose.CalneVoSystemsViewModel
import gh.o_2

class CalneVoSystemChooseTypeKey : o_2<CalneVoSystemsViewModel>()
