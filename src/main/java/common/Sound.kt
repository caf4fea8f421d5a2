package common

typealias Sound = app.platform.SoundEffect

typealias SoundInfo = app.platform.SoundParams
