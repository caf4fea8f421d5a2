package brarotro

/** The push settings presenter, as the push handler screen names it. */
typealias BrarotroPushHandlerPresenter = push.brarotro.PushSettingsPresenter
