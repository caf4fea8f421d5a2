package app.mvi

/**
 * Marker of what flows through an [MviViewModel]: the screen's events in, its effects out.
 */
interface MviEvent
