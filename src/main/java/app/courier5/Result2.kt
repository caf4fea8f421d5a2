/*
 * Marks an operation's outcome; Success carries no data, so it matches by identity.
 */
package app.courier5

sealed interface Result2 {

    sealed interface Outcome : Result2 {

        data object Success : Outcome
    }
}
