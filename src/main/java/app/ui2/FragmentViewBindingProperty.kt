package app.ui2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Реализация делегата для создания и управления связыванием данных (view binding) в рамках фрагментов.
 */
class FragmentViewBindingProperty<T : ViewBinding>(
    private val fragment: Fragment,
    private val factory: (View) -> T,
    private val onDisposeAction: (T) -> Unit
) : ReadOnlyProperty<Fragment, T> {

    /** Приватная переменная для хранения ссылки на объект привязки */
    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Each new view lifecycle owner gets its own destroy observer, so bindings are
            // released across view recreations.
            override fun onCreate(owner: LifecycleOwner) {
                // Добавление наблюдателя за жизненным циклом владельца представления фрагмента

                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        // Runs once for each view; clearing the binding makes the next view build
                        // a fresh one instead of reusing the destroyed view's.
                        override fun onDestroy(owner: LifecycleOwner) {
                            // Обработчик уничтожения представления

                            // Выполнение дополнительных действий перед уничтожением
                            binding?.let(onDisposeAction)

                            // Удаление наблюдателя из жизненного цикла
                            owner.lifecycle.removeObserver(this)

                            // Очистка ссылки на привязку
                            binding = null
                        }
                    })
                }
            }
        })
    }

    /**
     * Builds the binding on first read and caches it until that view's onDestroy.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Проверка наличия уже созданной привязки
        binding?.let { return it }

        // Проверка доступности представления фрагмента
        if (!fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            // Only a DESTROYED view lifecycle fails this check; reading after the view's onDestroy
            // lands here.
            throw IllegalStateException("Fragment view is destroyed.")
        }

        // Получение корневого представления фрагмента
        return factory(thisRef.requireView()).also { this.binding = it }
    }
}
