package mvi

typealias MviEvent = app.mvi.MviEvent
typealias MviEffect = app.mvi.MviEvent
typealias Effect = app.mvi.MviEvent
