package mvi

typealias MviEffect = app.mvi.MviEvent
typealias Effect = app.mvi.MviEvent
