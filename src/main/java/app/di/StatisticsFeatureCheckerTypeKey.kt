/*
 * Fixes o_2's type argument to FirebaseFeatureChecker; declares no members.
 */
package app.di

import app.usecase2.FirebaseFeatureChecker
import gh.o_2

class StatisticsFeatureCheckerTypeKey : o_2<FirebaseFeatureChecker>()
