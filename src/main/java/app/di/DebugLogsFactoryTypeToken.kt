/*
 * Subclass of o_2 over debuglogs.presenter.DebugLogsPresenter; no body.
 */
package app.di

import debuglogs.presenter.DebugLogsPresenter
import gh.o_2

class DebugLogsFactoryTypeToken : o_2<DebugLogsPresenter>()
