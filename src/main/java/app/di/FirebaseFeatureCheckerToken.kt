/*
 * Fixes o_2's type argument to FirebaseFeatureChecker and adds no members.
 */
package app.di

import app.usecase2.FirebaseFeatureChecker
import gh.o_2

class FirebaseFeatureCheckerToken : o_2<FirebaseFeatureChecker>()
