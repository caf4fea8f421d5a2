/*
 * Type token whose supertype argument records FirebaseCase despite generic erasure.
 */
package app.di

import firebase.FirebaseCase
import typetoken.TypeReference

class TypeTokenVh : TypeReference<FirebaseCase>()
