/*
 * Records LoopingSoundPlayer for the playSoundUseCase lookup in BindingN0, read via superType.
 */
package app.courier.di

import app.sound.LoopingSoundPlayer
import gh.TypeReference

class TypeTokenN0A : TypeReference<LoopingSoundPlayer>()
