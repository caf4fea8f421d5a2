/*
 * Shows the values of one complex product passed in through the intent and returns the adapter's
 * current list to the caller as the activity result. onCreate reads the extra and closes at once
 * if it is missing, then builds the toolbar and list. The adapter's items are saved to and
 * restored from the instance bundle, so recreation keeps them. Both system back and the toolbar
 * arrow go through onBackPressed, which is the only place that sets the result.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.data.source.local.vehicleproducts.ComplexUiProduct
import app.dialog.BaseActivity

class VehicleComplexProductActivity : BaseActivity() {

    private val adapter: ComplexValueProductAdapter by lazy { ComplexValueProductAdapter() }
    /**
     * Assigned only in onCreate, before the toolbar and list read it.
     */
    private lateinit var complexUiProductResult: ComplexUiProduct

    override fun getLayoutId(): Int = R.layout.activity_vehicle_complex_product

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val result = intent.getParcelableExtra<ComplexUiProduct>(EXTRA_COMPLEX_PRODUCT)

        // Without a product there is nothing to show or return, so the screen closes before
        // building the toolbar or list.
        if (result == null) {
            finish()
            return
        } else {
            complexUiProductResult = result
        }

        prepareToolbar()

        findViewById<RecyclerView>(R.id.complexProductsRecyclerView).apply {
            adapter = this@VehicleComplexProductActivity.adapter
            layoutManager = LinearLayoutManager(this@VehicleComplexProductActivity)
            addItemDecoration(DividerItemDecoration(this@VehicleComplexProductActivity, DividerItemDecoration.VERTICAL))
            setHasFixedSize(true)
        }

        // On recreation, onRestoreInstanceState runs after onCreate and replaces this with the
        // saved list.
        adapter.updateItems(complexUiProductResult.values)
    }

    override fun onBackPressed() {
        // Every field of the incoming product is kept except values, which becomes the adapter's
        // items, under the same key the caller sent.
        val data = Intent().putExtra(EXTRA_COMPLEX_PRODUCT, complexUiProductResult.copy(values = adapter.getAdapterItems()))
        setResult(Activity.RESULT_OK, data)
        super.onBackPressed()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // A missing saved list restores as empty, not null.
        adapter.updateItems(savedInstanceState.getParcelableArrayList(EXTRA_COMPLEX_PRODUCTS_DATA).orEmpty())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList(
            EXTRA_COMPLEX_PRODUCTS_DATA,
            ArrayList(adapter.getAdapterItems())
        )
    }

    private fun prepareToolbar() {
        findViewById<Toolbar>(R.id.toolbar).title = parseProductType(complexUiProductResult.code, this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        enableToolbarBackButton()
        // Routes the arrow through onBackPressed so it also sets the result.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        findViewById<Toolbar>(R.id.toolbar).setTitleTextColor(ResourcesCompat.getColor(resources, R.color.colorAccent, null))
    }

    companion object {
        const val EXTRA_COMPLEX_PRODUCT = "extra_complex_product"
        const val EXTRA_COMPLEX_PRODUCTS_DATA = "extra_complex_products_data"
    }
}
