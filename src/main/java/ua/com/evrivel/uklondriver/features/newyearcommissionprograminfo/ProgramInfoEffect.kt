package ua.com.evrivel.uklondriver.features.newyearcommissionprograminfo

import mvi.MviEffect

/**
 * One-off events handled by the hosting activity; Finish closes it.
 */
sealed interface ProgramInfoEffect : MviEffect {
    data object Finish : ProgramInfoEffect
}
