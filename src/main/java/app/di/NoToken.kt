/*
 * NoToken extends o_2 with FirebaseCase as type argument, no members.
 */
package app.di

import firebase.FirebaseCase
import gh.o_2

class NoToken : o_2<FirebaseCase>()
