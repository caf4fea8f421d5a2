/*
 * Builds ProfileInfoHolder, passing the untagged DriverApi.ProfileApi binding from the container
 * as profileInfoSection.
 */
package app.di

import app.driver2.DriverApi
import app.profile.ProfileInfoHolder
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

class ProfileInfoHolderProvider : (NoArgBindingDI<Any>) -> ProfileInfoHolder {

    /**
     * Keys the lookup with ProfileApiTypeToken3's superType, not with ProfileApiTypeToken or
     * ProfileApiTypeToken2.
     */
    override fun invoke(provider: NoArgBindingDI<Any>): ProfileInfoHolder = ProfileInfoHolder(
        profileInfoSection = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(ProfileApiTypeToken3().superType) as JVMTypeToken<DriverApi.ProfileApi>, DriverApi.ProfileApi::class.java), null)
    )
}
