/*
 * ServiceBindingKeyTwo and ServiceBindingKeyFour declare this same FirebaseFeatureChecker argument
 * separately.
 */
package app.di

import app.usecase2.FirebaseFeatureChecker
import gh.o_2

class ServiceBindingKeyThree : o_2<FirebaseFeatureChecker>()
