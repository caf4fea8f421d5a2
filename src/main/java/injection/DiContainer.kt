package injection

import org.kodein.di.DI
import org.kodein.di.bindings.ContextTranslator

object DiContainer {
    /** Kodein's DI.Module, its block given [Builder]. */
    class Module(name: String, init: Builder.() -> Unit) {
        val module = DI.Module(name) { Builder(this).init() }
    }

    /** bind imports a module once; add registers a context translator. */
    class Builder(real: DI.Builder) : DI.Builder by real {
        fun bind(module: DI.Module) = importOnce(module)

        fun bind(module: Module) = importOnce(module.module)

        fun add(translator: ContextTranslator<*, *>) = RegisterContextTranslator(translator)
    }
}
