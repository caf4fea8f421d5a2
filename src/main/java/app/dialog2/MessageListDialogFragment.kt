/*
 * Shows a titled list of messages in a RecyclerView with one confirm button. onCreate reads the
 * strings from the arguments. onViewCreated turns each string into a Spanned and hands the list to
 * a DescriptionAdapter. The button runs the confirm callback and dismisses, and onDismiss then
 * drops the callback.
 */
package app.dialog2

import android.os.Bundle
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.ColoredDialogFragment
import app.mocklocation.LayoutRes2
import app.theme2.ActivityTransitions
import app.theme2.DescriptionAdapter
import app.ui2.setGone
import app.ui2.setVisible
import app.ui2.viewBinding
import databinding.DialogFragmentMessageListBinding

class MessageListDialogFragment : ColoredDialogFragment(LayoutRes2.dialog_fragment_message_list) {

    private val binding by viewBinding(DialogFragmentMessageListBinding::bind)
    private var messages = emptyList<String>()

    private var onConfirm: (() -> Unit)? = null

    fun setOnConfirmListener(onConfirm: () -> Unit) {
        this.onConfirm = onConfirm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing list becomes an empty list, which leaves the RecyclerView empty; toList
            // copies the bundle's ArrayList into the field.
            messages =
                it.getStringArrayList(EXTRA_MESSAGES)?.toList() ?: emptyList()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        onConfirm = null
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindTitle(title)
        bindMessages(messages)

        binding.btnConfirm.setOnClickListener {
            // The callback runs before dismiss(), which leads to onDismiss clearing it.
            onConfirm?.invoke()
            dismiss()
        }
    }

    private fun bindTitle(title: String) {
        binding.apply {
            if (title.isNotEmpty()) {
                tvTitle.text = title
                tvTitle.setVisible()
            } else tvTitle.setGone()
        }
    }

    private fun bindMessages(list: List<String>) {
        // A new adapter and layout manager are attached each time the view is created, built from
        // the messages kept in the field.
        list.map { ActivityTransitions.textToSpanned(it) }
            .let { newList ->
                val adapter = DescriptionAdapter()

                adapter.submitList(newList)

                binding.rvMessages.adapter = adapter
                binding.rvMessages.layoutManager = LinearLayoutManager(requireContext())
            }
    }
}
