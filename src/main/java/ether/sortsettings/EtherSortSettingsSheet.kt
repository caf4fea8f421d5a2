/*
 * A bottom sheet where the user picks how the ether list is sorted. It attaches to the injected
 * presenter once its view exists and detaches before the view is destroyed. While attached, the
 * presenter calls showSortType with the current type, which builds the two options and marks that
 * type. A tap goes from the adapter to onSortItemClick, then to the presenter, which later calls
 * close.
 */
package ether.sortsettings

import android.os.Bundle
import android.view.View
import app.R
import app.binding.BottomSheetEtherFilterSettingsBinding
import app.dialog.BaseBottomSheetFragment
import app.domain.OrderType
import app.ui.base.ListAdapter
import app.ui.widget.BottomDividerDecoration
import app.ui2.viewBinding
import ether.sortsettings.SortTypeAdapter.SortType
import org.kodein.di.instance

class EtherSortSettingsSheet : BaseBottomSheetFragment(R.layout.bottom_sheet_ether_filter_settings),
    ListAdapter.ItemClickListener<SortType>, EtherSortSettingsView {

    private val presenter: EtherSortSettingsPresenter by instance()

    private val binding by viewBinding(BottomSheetEtherFilterSettingsBinding::bind)

    override fun showSortType(etherSortingType: OrderType) {
        val items = listOf(
            SortType(R.string.ether_sorting_type_by_appearance, OrderType.BY_APPEARANCE),
            SortType(R.string.ether_sorting_type_by_distance, OrderType.BY_DISTANCE)
        )
        val adapter = SortTypeAdapter(this).also { adapter ->
            adapter.submitList(items)
            adapter.updateSelectedType(etherSortingType)
        }

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(BottomDividerDecoration(requireContext()))
    }

    override fun onDestroyView() {
        // Detaching before super stops the presenter from reaching the view and its binding once
        // the view is gone.
        presenter.detachView(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching after super.onViewCreated means the binding is ready when the presenter calls
        // showSortType.
        presenter.attachView(this)
    }

    override fun onSortItemClick(item: SortType, position: Int, view: View) {
        presenter.onEtherSortTypeChanged(item.sortType)
    }

    override fun close() {
        // Allowing state loss lets the close that arrives after the presenter's delay succeed even
        // if the fragment state was already saved.
        dismissAllowingStateLoss()
    }
}
