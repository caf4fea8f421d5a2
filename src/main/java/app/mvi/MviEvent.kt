package app.mvi

/**
 * Marker of what flows through an [MviViewModel]: the screen's events in, its effects out.
 * The screens name it after its role.
 */
interface MviEvent

typealias MviEffect = MviEvent
typealias MviIntent = MviEvent
typealias MviAction = MviEvent
