/*
 * Supplies FirebaseFeatureChecker to callers that hold a j scope; every invoke call runs the
 * constructor, so it returns a new checker object each time.
 */
package app.di

import app.usecase2.FirebaseFeatureChecker
import eh.j
import firebase.FirebaseCase
import gh.d_2
import gh.o_2
import gh.r_2

public class E3Provider : (j) -> FirebaseFeatureChecker {
    override fun invoke(scope: j): FirebaseFeatureChecker {
        // FirebaseFeatureChecker wraps the one FirebaseCase resolved through scope.c().d.
        return FirebaseFeatureChecker(scope.c().d(d_2(r_2.d(object : o_2<FirebaseCase>() {}.a()), FirebaseCase::class.java), null))
    }
}
