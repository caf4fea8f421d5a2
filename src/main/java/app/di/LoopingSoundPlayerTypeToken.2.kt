/*
 * o_2 subclass with app.sound.LoopingSoundPlayer as its argument.
 */
package app.di

import app.sound.LoopingSoundPlayer
import gh.o_2

class LoopingSoundPlayerTypeToken : o_2<LoopingSoundPlayer>()
