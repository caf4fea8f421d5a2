/*
 * Final, memberless subclass of o_2 typed on FirebaseCase.
 */
package app.di

import firebase.FirebaseCase
import gh.o_2

public class BindingToken28 : o_2<FirebaseCase>()
