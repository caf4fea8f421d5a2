/*
 * Lets the user pick sectors across pager tabs and returns the chosen sector ids to the caller as
 * an activity result. It reads the source and the preselected ids from the intent and hands them
 * to the view model. It then reacts to two flows: view state, which shows or hides a
 * save-before-exit dialog, and one-off effects, which either just finish or return the selection.
 * Back, toolbar navigation and the save item all go through the view model, which decides the
 * outcome, while typed search text goes straight to the pager adapter.
 */
package ua.com.evrivel.uklondriver.features.filters.sectors

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import app.dialog.BaseActivity
import app.dialog.ColoredDialogFragment
import databinding.TabPagerBinding
import app.dialog2.RequestDialogFragment
import app.dialog2.createDialog
import kotlinx.coroutines.launch
import org.kodein.di.instance
import app.filters.sectors.SectorPagerAdapter
import strings.getStringSafe
import transitions.applyFinishTransition
import ua.com.evrivel.uklondriver.R

class SectorsActivity : BaseActivity() {

    /**
     * Resolved from the Kodein container.
     */
    internal val viewModel: SectorsViewModel by instance()

    private val binding by lazy { TabPagerBinding.inflate(layoutInflater) }

    /**
     * Readable from outside, but assigned only in onCreate.
     */
    var pagerAdapter: SectorPagerAdapter? = null
        private set
    /**
     * Null until onCreateOptionsMenu runs, so the page listener uses safe calls on it.
     */
    private var searchMenuItem: MenuItem? = null

    /**
     * Kept so a new dialog can replace the old one and so lifecycle callbacks can drop it.
     */
    private var saveDialog: RequestDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, getStringSafe(R.string.res_filters_sectors_title))
        handleViewState()
        observeNavigationActions()

        // API 33+ uses the typed overload; older versions cast, which yields null on a type
        // mismatch, and a missing or mismatched extra falls back to FILTERS.
        val source = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("EXTRA_SOURCE", Source::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("EXTRA_SOURCE") as? Source
        } ?: Source.FILTERS

        // A missing sector array becomes an empty one.
        viewModel.init(
            source = source,
            originalSelectedSectorsIds = intent.extras?.getStringArray("EXTRA_SECTORS_LIST") ?: arrayOf()
        )

        // Assigned before setupWithViewPager so the tabs are built from the adapter's pages.
        pagerAdapter = SectorPagerAdapter(supportFragmentManager, this)
        binding.viewPager.adapter = pagerAdapter

        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) = Unit

            // Search is offered on every page except the first one
            override fun onPageSelected(position: Int) {
                // Page 2 with no sectors, for example, still hides the item.
                searchMenuItem?.isVisible = position != 0 && viewModel.hasSectors
                // Closes an open search field when returning to the page where search is hidden.
                if (position == 0) searchMenuItem?.collapseActionView()
            }

            override fun onPageScrollStateChanged(state: Int) = Unit
        })

        // Back presses are not handled by finishing here; the view model may first ask to save.
        setBackHandler { viewModel.onBackPressed() }
        binding.toolbar.setNavigationOnClickListener { viewModel.onBackPressed() }
    }

    private fun handleViewState() {
        lifecycleScope.launch {
            // Collection restarts on each return to STARTED, so the latest state is reapplied and
            // the dialog dropped in onStop comes back if it is still requested.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect(::applyViewState)
            }
        }
    }

    private fun observeNavigationActions() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { action ->
                    when (action) {
                        SectorsViewModel.ViewEffect.Close -> finish()
                        is SectorsViewModel.ViewEffect.SaveAndClose -> returnSelectedSectors(action.selectedSectorsIds)
                    }
                }
            }
        }
    }

    private fun returnSelectedSectors(selectedSectorsIds: Array<String>) {
        // The Close effect finishes without this call, so the caller gets the default canceled
        // result.
        setResult(RESULT_OK, Intent().putExtra("EXTRA_RESULT_SECTORS", selectedSectorsIds))
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        // Follows the current page; shown only on pages other than the first when
        // sectors exist.
        val menuItem = menu.findItem(R.id.action_search).apply { isVisible = binding.viewPager.currentItem != 0 && viewModel.hasSectors }
        // The menu's action view must be the appcompat SearchView or this cast throws.
        setupSearchView(menuItem.actionView as SearchView)
        searchMenuItem = menuItem
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The result arrives later as a SaveAndClose effect rather than here.
            R.id.action_save -> viewModel.saveAndExit()
        }
        return true
    }

    private fun showSaveBeforeExitDialog() {
        // Dismissing first keeps repeated state emissions from stacking dialogs.
        saveDialog?.dismiss()
        saveDialog = createDialog(
            title = getStringSafe(R.string.res_filters_propose_save_title),
            description = getStringSafe(R.string.res_filters_propose_save_message),
            colorSchema = ColoredDialogFragment.ColorSchema.GREEN,
            cancellationText = getStringSafe(R.string.res_filters_propose_save_no),
            confirmationText = getStringSafe(R.string.res_filters_propose_save_yes),
            onPrimaryClick = viewModel::onProposeSaveDialogConfirmed,
            onSecondaryClick = viewModel::onProposeSaveDialogCanceled,
            onDismiss = viewModel::onProposeSaveDialogDismissed
        )
        saveDialog?.showIfNotAdded(supportFragmentManager)
    }

    override fun onPause() {
        saveDialog?.dismiss()
        super.onPause()
    }

    override fun onStop() {
        // Allows dismissal even after instance state has been saved, where a plain dismiss could
        // throw.
        saveDialog?.dismissAllowingStateLoss()
        saveDialog = null
        super.onStop()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit animation applies to this finish.
        applyFinishTransition()
    }

    private fun applyViewState(viewState: SectorsViewModel.ViewState) {
        when (viewState.dialogState) {
            SectorsViewModel.ViewState.DialogState.ProposeDialogSaveBeforeExit -> showSaveBeforeExitDialog()
            // A null dialog state removes any dialog still showing.
            null -> {
                saveDialog?.dismiss()
                saveDialog = null
            }
        }
    }

    private fun setupSearchView(view: SearchView) {
        view.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to SearchView's default behavior.
            override fun onQueryTextSubmit(query: String) = false
            override fun onQueryTextChange(newText: String): Boolean {
                // Every keystroke, including clearing the text, filters the adapter's pages.
                pagerAdapter?.search(newText)
                return false
            }
        })

        view.queryHint = view.resources.getString(R.string.res_filters_sectors_search_hint)
        // Keeps the query field expanded instead of collapsing to an icon.
        view.setIconifiedByDefault(false)

        // Reaches SearchView's inner text field through the appcompat id to recolor it and remove
        // its underline background.
        val searchSrcText = view.findViewById<EditText>(R.id.search_src_text)
        searchSrcText.setTextColor(ContextCompat.getColor(searchSrcText.context, R.color.color_filters_search_text))
        searchSrcText.setHintTextColor(ContextCompat.getColor(searchSrcText.context, R.color.color_filters_search_hint))
        searchSrcText.setBackgroundResource(android.R.color.transparent)
    }

    companion object {
        /**
         * FILTERS is the default when the intent carries no usable source.
         */
        enum class Source { FILTERS, HOME_SETTINGS }
    }

}
