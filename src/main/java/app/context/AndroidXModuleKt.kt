/*
 * Builds dependency-injection modules for Android context lookups. A private translators module
 * binds the defaults from DeferredOrderConfirmationEvent. It also adds three BindingDefinitions,
 * each of which derives a context-like object from an AndroidX owner type. createModule wraps that
 * same shared module and adds a binding built from the given Application. getTranslatorsModule
 * hands out the single translators instance instead of building a new one.
 */
package app.context

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.loader.content.Loader
import android.content.Context
import app.system.services.DeferredOrderConfirmationEvent
import bindings.BindingDefinition
import injection.DiContainer
import types.TypeKey
import types.TypeReference
import types.TypeReferences

/**
 * Created once at file initialisation, so createModule and getTranslatorsModule both reuse this
 * instance.
 */
private val androidXTranslatorsModule = DiContainer.Module("\u2063androidXContextTranslators") {
    bind(DeferredOrderConfirmationEvent.fromDefaults())

    // Maps a Fragment key to an Activity key through requireActivity, so resolving it for a
    // Fragment that is not attached to an activity throws.
    add(
        BindingDefinition(
            TypeKey(
                TypeReferences.typeToken((object : TypeReference<Fragment>() {}).superType()),
                Fragment::class.java
            ),
            TypeKey(
                TypeReferences.typeToken((object : TypeReference<Activity>() {}).superType()),
                Activity::class.java
            )
        ) { it.requireActivity() }
    )

    // Maps any Loader, whatever its type argument, to a Context key by reading the loader's
    // context.
    add(
        BindingDefinition(
            TypeKey(
                TypeReferences.typeToken((object : TypeReference<Loader<*>>() {}).superType()),
                Loader::class.java
            ),
            TypeKey(
                TypeReferences.typeToken((object : TypeReference<Context>() {}).superType()),
                Context::class.java
            )
        ) { it.context }
    )

    // Maps an AndroidViewModel key to an Application key by reading the application the view model
    // holds.
    add(
        BindingDefinition(
            TypeKey(
                TypeReferences.typeToken((object : TypeReference<AndroidViewModel>() {}).superType()),
                AndroidViewModel::class.java
            ),
            TypeKey(
                TypeReferences.typeToken((object : TypeReference<Application>() {}).superType()),
                Application::class.java
            )
        ) { it.getApplication() }
    )
}

/**
 * Each call builds a new module, but every module it builds binds the same translators module
 * alongside the app-specific binding.
 */
fun createModule(app: Application): DiContainer.Module = DiContainer.Module("\u2063androidXModule") {
    bind(getTranslatorsModule())

    bind(DeferredOrderConfirmationEvent.fromApplication(app))
}

/**
 * Returns the shared module rather than a copy.
 */
fun getTranslatorsModule() = androidXTranslatorsModule
