/*
 * Records FirebaseFeatureChecker in its o_2 superclass's retained type argument.
 */
package app.di

import app.usecase2.FirebaseFeatureChecker
import gh.o_2

class TypeTokenJp : o_2<FirebaseFeatureChecker>()
