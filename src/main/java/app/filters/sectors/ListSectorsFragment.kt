/*
 * Shows the sectors held by the host activity's view model as a filterable, checkable list, and
 * enables a deselect-all button only while the selection state reports a selection. onViewCreated
 * builds the adapter from the selection state and sends each toggle back to it. It also pushes
 * selection changes from the selection state into the adapter. The adapter exists only between
 * onViewCreated and onDestroyView, so filterSectors does nothing outside that window. Three show
 * methods switch which of the list, empty view and title view is visible.
 */
package app.filters.sectors

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentSectorsListBinding
import app.ui2.ViewUtils
import app.ui2.viewBinding
import dialog.BaseMessageDialogFragment
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.filters.sectors.SectorsActivity
import ua.com.evrivel.uklondriver.features.filters.sectors.SectorsViewModel

class ListSectorsFragment : BaseMessageDialogFragment(R.layout.recycler_panel) {
    /**
     * The cast fails if the host activity is not a SectorsActivity; the fragment shares that
     * activity's view model.
     */
    private val viewModel: SectorsViewModel by lazy {
        (requireActivity() as SectorsActivity).viewModel
    }

    private val binding: FragmentSectorsListBinding by viewBinding(FragmentSectorsListBinding::bind)
    /**
     * Set in onViewCreated and cleared in onDestroyView, so null means there is no view.
     */
    private var adapter: SectorAdapter? = null

    private fun onFilterFinished(queryText: String, count: Int) {
        // A non-blank query with zero matches, such as "xy" giving 0, shows the empty view; a
        // blank query always shows the list, even when count is 0.
        val noResults = !queryText.isBlank() && count == 0
        if (noResults) {
            showEmptyState()
        } else {
            showSectorList()
        }
    }

    private fun setDeselectAllVisible(visible: Boolean) {
        if (visible) {
            ViewUtils.enableView(binding.deselectAllSectorsButton)
        } else {
            ViewUtils.setDisabled(binding.deselectAllSectorsButton)
        }
    }

    private fun setupRecyclerView(context: Context) {
        val recyclerView: RecyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(true)

        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager

        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        recyclerView.adapter = adapter
    }

    private fun onDeselectAllClicked(view: View) {
        launchInScope {
            viewModel.selectionState.deselectAllSectors()
        }
    }

    private fun showProgress() {
        binding.recyclerView.isVisible = false
        binding.emptyView.isVisible = false
        binding.titleView.isVisible = true
    }

    private fun showEmptyState() {
        binding.recyclerView.isVisible = false
        binding.emptyView.isVisible = true
        binding.titleView.isVisible = false
    }

    private fun showSectorList() {
        binding.recyclerView.isVisible = true
        binding.emptyView.isVisible = false
        binding.titleView.isVisible = false
    }

    /**
     * Returns null without filtering when there is no adapter, otherwise Unit; the match count
     * arrives later through onFilterFinished.
     */
    fun filterSectors(query: String): Unit? {
        val filter = adapter?.filter ?: return null
        filter.filter(query) {
            onFilterFinished(query, it)
        }
        return Unit
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = SectorAdapter(
            viewModel.selectionState.getSectorItems(),
            viewModel.selectionState.getSelectedIds(),
            viewModel.selectionState.getMaxSectors()
        ) { id, checked ->
            launchInScope {
                viewModel.selectionState.onSectorChanged(id, checked)
            }
        }

        val sectors = viewModel.selectionState.sectors
        // With no sectors yet, the title view is shown, and the list is neither attached nor
        // subscribed to selection changes.
        if (sectors.isEmpty()) {
            showProgress()
        } else {
            val context = view.context
            setupRecyclerView(context)
            launchInScope {
                viewModel.selectionState.getSectorChanges()
                    .collect {
                        // Skips updates once onDestroyView has cleared the adapter.
                        adapter?.updateSelection(it.getSectorId(), it.isChecked)
                    }
            }
            showSectorList()
        }

        // Runs whether or not sectors were loaded.
        launchInScope {
            viewModel.selectionState.getHasSelection()
                .collect { show ->
                    setDeselectAllVisible(show)
                }
        }

        binding.deselectAllSectorsButton.setOnClickListener {
            onDeselectAllClicked(it)
        }
    }
}
