package ua.com.evrivel.uklondriver.features.profile.vehicle

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.RecordsScreens
import ua.com.evrivel.uklondriver.RecordsScreens.answered
import ua.com.evrivel.uklondriver.RecordsScreens.follow
import ua.com.evrivel.uklondriver.RecordsScreens.item
import ua.com.evrivel.uklondriver.RecordsScreens.mainScreen
import ua.com.evrivel.uklondriver.RecordsScreens.menu
import ua.com.evrivel.uklondriver.RecordsScreens.views
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.features.profile.vehicle.status.VehicleApplicationStatusActivity
import vehicledetails.ProductAdapter
import app.order5.ProductType
import product.restriction.ProductSwitchAdapter
import product.restriction.RestrictionRuleAdapter
import vehicleselection.VehicleListAdapter
import ua.com.evrivel.uklondriver.features.profile.vehicle.vehicleselection.blocked.VehicleBlockedInfoActivity

/** The vehicles from the stand-in, another one chosen, which the stand-in then gives as the driver's vehicle; product conditions switched and saved. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class VehicleTest : StandInStart.TestBase() {
    /** The vehicles screen opened from the main screen's menu, and its list of the stand-in's vehicles. */
    private fun vehicleList(): Pair<Activity, RecyclerView> {
        val main = mainScreen()
        val vehicles = follow(main) { menu(main).navigateToVehicleTab() }
        return vehicles to views(vehicles).filterIsInstance<RecyclerView>().first { it.adapter is VehicleListAdapter }
    }

    /** The row of the vehicle [uid] on the vehicles [list], as a driver taps it. */
    private fun vehicleRow(list: RecyclerView, uid: String): View =
        item(list, (list.adapter as VehicleListAdapter).getItems().indexOfFirst { it.uid == uid }).findViewById(R.id.clVehicleInfo)

    @Test
    fun anotherVehicleIsChosen() {
        val (vehicles, list) = vehicleList()
        val adapter = list.adapter as VehicleListAdapter
        // The stand-in's three vehicles and the application in review.
        assertEquals(4, adapter.itemCount)
        // The list and the choose button stand one under the other.
        val button = vehicles.findViewById<View>(R.id.btnChooseVehicle)
        fun top(view: View) = IntArray(2).also(view::getLocationInWindow)[1]
        assertTrue(list.height > 0 && top(button) >= top(list) + list.height)

        vehicleRow(list, "v-2").performClick()
        StandInStart.idle(1.0)
        vehicles.findViewById<View>(R.id.btnChooseVehicle).performClick()
        assertTrue(StandInStart.waitUntil { StandInStart.standIn.section("session").getAsJsonObject("vehicle")["uid"].asString == "v-2" })
    }

    /** The vehicles tab, its list loaded, offers its search. */
    @Test
    fun theVehiclesTabOffersItsSearchOnceTheListIsLoaded() {
        val (vehicles, _) = vehicleList()
        val search = {
            views(vehicles).filterIsInstance<androidx.appcompat.widget.Toolbar>().mapNotNull { it.menu.findItem(R.id.menu_vehicle_search) }.firstOrNull()
                ?: shadowOf(vehicles).optionsMenu?.findItem(R.id.menu_vehicle_search)
        }
        assertTrue("${search()?.isVisible}", StandInStart.waitUntil(5) { search()?.isVisible == true })
    }

    @Test
    fun theDriversVehicleUnderPhotoControlOpensItsApplicationStatus() {
        val (vehicles, list) = vehicleList()
        val status = follow(vehicles) { vehicleRow(list, "v-1").performClick() }
        assertEquals(VehicleApplicationStatusActivity::class.java, status.javaClass)
        assertTrue(StandInStart.waitUntil { answered("GET /api/v1/vehicle-addition-tickets/v-1 200").isNotEmpty() })
    }

    @Test
    fun aRideOptionIsSwitchedAndSent() {
        val main = mainScreen()
        val vehicle = follow(main) { menu(main).openVehicles() }
        vehicle.findViewById<View>(R.id.n_7f0906af).performClick()
        // The ride option that is off and may be changed (data.json) is switched on and sent.
        val off = { views(vehicle).filterIsInstance<CompoundButton>().firstOrNull { it.isShown && it.isEnabled && !it.isChecked } }
        assertTrue(StandInStart.waitUntil { off() != null })
        off()!!.performClick()
        shadowOf(vehicle).clickMenuItem(R.id.menuItem)
        val animal = StandInStart.standIn.section("records").getAsJsonArray("ride_conditions").map { it.asJsonObject }.first { it["code"].asString == "animal" }
        assertTrue(StandInStart.waitUntil { animal["active"].asBoolean })
        assertTrue(answered("PUT /api/v1/driver/available-ride-conditions 200").isNotEmpty())
    }

    /**
     * From a fresh install, the standard product's conditions page (a rule of each kind) shows its first bubble,
     * whose Close shows the second, whose Close ends them: the page's next opening shows neither. The vehicle
     * screen's title, the product's name over its conditions page, again the vehicle screen's after its up arrow; the
     * unsatisfied rule reads on its ground.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theVehiclesProductsAreListedAndAConditionSwitchedOnIsStored() {
        StandInStart.freshInstall()
        // This test's rule for the standard product, satisfied (250 orders done of the 100 required); one
        // unsatisfied (12 workdays of the 20 required); an accessible one; put back at the end.
        val record = StandInStart.standIn.section("records").getAsJsonArray("products").map { it.asJsonObject }.first { it["code"].asString == "Standard" }
        val rules = record["restriction_rules"]
        record.add("restriction_rules", com.google.gson.JsonParser.parseString("""{"editable": {"min_workdays": {"required_value": 20, "current_value": 12, "is_satisfied": false, "is_manual_disabled": false}, "min_completed_orders": {"required_value": 100, "current_value": 250, "is_satisfied": true, "is_manual_disabled": false}},
            "accessible": {"min_rating": {"required_value": 4.5, "current_value": 4.9, "is_satisfied": true, "is_manual_disabled": false}}}"""))
        val (vehicle, _) = products()
        val toolbar = views(vehicle).filterIsInstance<androidx.appcompat.widget.Toolbar>().first()
        assertEquals("Driver", toolbar.title.toString())
        // The standard product's row opens its conditions, from the stand-in under the product's code.
        fun openConditions(): RecyclerView {
            val products = { views(vehicle).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is ProductAdapter && it.isShown } }
            assertTrue(StandInStart.waitUntil { products() != null })
            val asked = answered("GET /api/v1/driver-available-products/Standard 200").size
            laidOut(products()!!, (products()!!.adapter as ProductAdapter).indexOfProductType(ProductType.standard())!!).findViewById<View>(R.id.rootLayout).performClick()
            assertTrue(StandInStart.standIn.http.log.toString(), StandInStart.waitUntil { answered("GET /api/v1/driver-available-products/Standard 200").size > asked })
            var conditions: RecyclerView? = null
            assertTrue(StandInStart.texts(vehicle).toString(), StandInStart.waitUntil { views(vehicle).filterIsInstance<RecyclerView>().firstOrNull { it.isShown && it.adapter is ProductSwitchAdapter && it.adapter!!.itemCount == 2 }.also { conditions = it } != null })
            return conditions!!
        }
        var conditions = openConditions()
        val bubbles = listOf(R.string.product_restrictions_permission_request_text, R.string.product_restrictions_permission_summary_text).map(vehicle::getString)
        for (bubble in bubbles) {
            assertTrue(StandInStart.texts(vehicle).toString(), StandInStart.waitUntil { bubble in StandInStart.texts(vehicle) })
            StandInStart.touch(views(views(vehicle).first { it is TextView && it.isShown && it.text.toString() == bubble }.parent as View).filterIsInstance<android.widget.Button>().single())
        }
        // The satisfied rule's lines and the switches' labels read on the page's white; the unsatisfied rule's lines on their ground.
        val list = views(vehicle).filterIsInstance<RecyclerView>().first { it.adapter is RestrictionRuleAdapter && it.adapter!!.itemCount == 2 }
        val (unsatisfied, satisfied) = (0 until 2).map { laidOut(list, it) }.map { rule -> listOf(rule.findViewById<TextView>(R.id.n_7f0905e0), rule.findViewById(R.id.n_7f0905e1)) }
        (satisfied + (0 until 2).map { laidOut(conditions, it) as CompoundButton })
            .forEach { assertTrue("${it.text}", androidx.core.graphics.ColorUtils.calculateContrast(it.currentTextColor, android.graphics.Color.WHITE) >= 4.5) }
        unsatisfied.forEach { val contrast = StandInStart.contrastOnItsGround(it); assertTrue("${it.text} $contrast", contrast >= 4.5) }
        // The first rule lies right under the switches (below only the two empty labels the bubbles point at).
        val gap = StandInStart.box(views(vehicle).filterIsInstance<RecyclerView>().first { it.isShown && it.adapter is RestrictionRuleAdapter }).top - StandInStart.box(conditions).bottom
        assertTrue("$gap px", gap in 0..(48 * vehicle.resources.displayMetrics.density).toInt())
        // The page under the product's name; its up arrow, touched, goes back to the vehicle screen under the title it opened with.
        assertEquals("Product standard name", toolbar.title.toString())
        StandInStart.touch(views(toolbar).filterIsInstance<android.widget.ImageButton>().first())
        assertTrue(StandInStart.waitUntil { !conditions.isShown })
        assertEquals("Driver", toolbar.title.toString())
        StandInStart.idle(1.0) // (the vehicle screen, shown again, runs its tour's scroll first)
        // The page's next opening shows neither bubble.
        conditions = openConditions()
        StandInStart.idle(1.0)
        assertEquals(listOf<String>(), StandInStart.texts(vehicle).filter { it in bubbles })
        val animal = (conditions.adapter as ProductSwitchAdapter).currentList.indexOfFirst { it.conditionCode == "animal" }
        (laidOut(conditions, animal) as CompoundButton).run { isPressed = true; performClick() }
        StandInStart.idle(1.0)
        shadowOf(vehicle).clickMenuItem(R.id.complete)
        val stored = StandInStart.standIn.section("records").getAsJsonArray("products").map { it.asJsonObject }.first { it["code"].asString == "Standard" }
            .getAsJsonArray("product_conditions").map { it.asJsonObject }.first { it["code"].asString == "animal" }
        assertTrue(StandInStart.standIn.http.log.toString(), StandInStart.waitUntil { stored["active"].asBoolean })
        record.add("restriction_rules", rules)
        StandInStart.freshInstall()
    }

    /** A driver in a fleet that doesn't meet the standard product's condition (this test's) sees, on its conditions page, the info view that tells so. */
    @Test
    fun aDriverInAFleetThatDoesNotMeetTheProductsConditionSeesTheInfoView() {
        val record = StandInStart.standIn.section("records").getAsJsonArray("products").map { it.asJsonObject }.first { it["code"].asString == "Standard" }
        val rules = record["restriction_rules"]
        record.add("restriction_rules", com.google.gson.JsonParser.parseString("""{"editable": {}, "accessible": {"driver_in_fleet": {"required_value": false, "current_value": true, "is_satisfied": false, "is_manual_disabled": false}}}"""))
        try {
            val (vehicle, products) = products()
            laidOut(products, (products.adapter as ProductAdapter).indexOfProductType(ProductType.standard())!!).findViewById<View>(R.id.rootLayout).performClick()
            val info = { views(vehicle).filterIsInstance<ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView>().firstOrNull { it.isShown } }
            assertTrue(StandInStart.texts(vehicle).toString(), StandInStart.waitUntil { info() != null })
            assertEquals(listOf(R.string.no_balance_alert_loading_dialog_title, R.string.no_balance_alert_loading_dialog_summary).map(vehicle::getString),
                views(info()!!).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList())
            StandInStart.onScreen(vehicle.window.decorView, vehicle.getString(R.string.no_balance_alert_loading_dialog_title), vehicle.getString(R.string.no_balance_alert_loading_dialog_summary))
        } finally {
            record.add("restriction_rules", rules)
        }
    }

    @Test
    fun aDeliveryConditionSwitchedOnIsSavedByTheCheckAction() {
        val (vehicle, products) = products()
        val delivery = (products.adapter as ProductAdapter).indexOfProductType(ProductType.fromCode("Delivery"))!!
        products.scrollToPosition(delivery)
        laidOut(products, delivery).findViewById<View>(R.id.rootLayout).performClick()
        // The stand-in's delivery by address, off, switched on; the toolbar's check action (the button with no label) saves it.
        fun control(what: String, match: (SemanticsNode) -> Boolean) = StandInStart.node(vehicle, what, match).config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(StandInStart.waitUntil { StandInStart.texts(vehicle).contains(vehicle.getString(R.string.work_settings_main)) })
        control("a switch") { SemanticsProperties.ToggleableState in it.config }
        StandInStart.idle(1.0)
        control("the check action") { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && SemanticsProperties.ContentDescription !in it.config }
        val stored = StandInStart.standIn.section("records").getAsJsonArray("products").map { it.asJsonObject }.first { it["code"].asString == "Delivery" }
            .getAsJsonArray("product_conditions").single().asJsonObject
        assertTrue(StandInStart.standIn.http.log.toString(), StandInStart.waitUntil { stored["active"].asBoolean })
    }

    /** The vehicle screen from the main screen's menu, with the list of the vehicle's three products from the stand-in (a vehicle colour it can't read once left them out). */
    private fun products(): Pair<Activity, RecyclerView> {
        val main = mainScreen()
        val vehicle = follow(main) { menu(main).openVehicles() }
        val products = views(vehicle).filterIsInstance<RecyclerView>().first { it.adapter is ProductAdapter }
        assertTrue(StandInStart.waitUntil { products.adapter!!.itemCount == 3 })
        return vehicle to products
    }

    /**
     * The vehicle's page that the entry labelled [entry] opens by a tap on the vehicle screen, where it lies on the
     * screen, asks the stand-in for the vehicle's photos and shows them, its [cards] (each with the description that
     * names its photo), one under another, none taller than half the screen; its call to the care service ([care]),
     * scrolled to, lies on the screen; the vehicle screen.
     */
    private fun photosPageOpens(entry: Int, care: Int, vararg described: Pair<Int, Int>): Activity {
        val cards = described.map { it.first }
        val main = mainScreen()
        val vehicle = follow(main) { menu(main).openVehicles() }
        fun asked() = answered("GET /api/v1/vehicle-images 200").size
        StandInStart.idle(3.0)
        val before = asked()
        StandInStart.onScreen(vehicle.window.decorView, vehicle.getString(entry))
        views(vehicle).first { it is android.widget.TextView && it.isShown && it.text.toString() == vehicle.getString(entry) }.performClick()
        assertTrue(StandInStart.waitUntil { vehicle.findViewById<View>(cards.first())?.isShown == true })
        assertEquals(described.map { vehicle.getString(it.second) }, cards.map { vehicle.findViewById<View>(it).findViewById<android.widget.TextView>(R.id.tvDescription).text.toString() })
        assertTrue(StandInStart.standIn.http.log.toString(), StandInStart.waitUntil { asked() > before })
        StandInStart.idle(1.0)
        val screen = vehicle.window.decorView.height
        fun box(id: Int) = StandInStart.box(vehicle.findViewById(id))
        assertTrue(cards.map(::box).toString(), cards.zipWithNext().all { (above, below) -> box(below).top >= box(above).bottom } && cards.all { box(it).height() in 1 until screen / 2 })
        val label = vehicle.findViewById<android.widget.TextView>(care)
        generateSequence(label.parent as View) { it.parent as? View }.filterIsInstance<android.widget.ScrollView>().first().run { scrollTo(0, getChildAt(0).height) }
        StandInStart.idle(0.5)
        assertEquals(vehicle.getString(R.string.action_call_to_care_service), label.text.toString())
        assertTrue(box(care).toString(), label.isShown && box(care).top >= 0 && box(care).bottom <= screen)
        return vehicle
    }

    /** The documents' call to the care service, touched, lists the stand-in's care phones (this test's) in a sheet; a phone touched dials it. */
    @Test
    fun theVehiclesDocumentsOpenFromItsDetails() {
        val contacts = StandInStart.standIn.section("help").getAsJsonObject("drivercare_contacts")
        val phones = contacts["phones"].deepCopy()
        contacts.add("phones", com.google.gson.JsonParser.parseString("""["+380931110077", "+380501110077"]"""))
        try {
            val vehicle = photosPageOpens(
                R.string.vehicle_details_documents, R.id.n_7f09067e,
                R.id.n_7f0902f0 to R.string.vehicle_document_registration_front, R.id.n_7f0902fa to R.string.vehicle_document_registration_back,
                R.id.n_7f0902fb to R.string.vehicle_document_insurance, R.id.n_7f0902f1 to R.string.vehicle_document_taxi_licence_front,
                R.id.n_7f0902ea to R.string.vehicle_document_taxi_licence_back,
            )
            val asked = answered("GET /api/v1/drivercare/contacts 200").size
            StandInStart.touch(vehicle.findViewById(R.id.n_7f09067e))
            assertTrue(StandInStart.waitUntil { answered("GET /api/v1/drivercare/contacts 200").size > asked })
            val sheet = RecordsScreens.sheet(vehicle)
            assertEquals(listOf(listOf("+380931110077"), listOf("+380501110077")), StandInStart.rows(sheet))
            StandInStart.touch(sheet.getChildAt(0).findViewById(R.id.title))
            val dial = StandInStart.next(vehicle)
            assertEquals(android.content.Intent.ACTION_DIAL to "tel:+380931110077", dial.action to dial.data.toString())
        } finally {
            contacts.add("phones", phones)
        }
    }

    @Test
    fun theVehiclesPhotosOpenFromItsDetails() {
        photosPageOpens(
            R.string.vehicle_details_photos, R.id.title_text,
            R.id.card_2 to R.string.vehicle_photo_front, R.id.card_1 to R.string.vehicle_photo_back, R.id.card_3 to R.string.vehicle_photo_left,
            R.id.card_4 to R.string.vehicle_photo_right, R.id.card_6 to R.string.vehicle_photo_interior_front, R.id.card_5 to R.string.vehicle_photo_interior_back,
        )
    }

    /**
     * The vehicle screen shows a vehicle of other data than the stand-in's (its type, make and model, year) on the screen;
     * a white one's colour swatch, white, shows its edge on the white page.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theVehiclesTypeMakeModelAndYearLieOnTheScreen() {
        val vehicle = StandInStart.standIn.section("session").getAsJsonObject("vehicle")
        val served = vehicle.deepCopy()
        vehicle.addProperty("make", "Skoda")
        vehicle.addProperty("model", "Octavia")
        vehicle.addProperty("year", 2017)
        vehicle.addProperty("body_type", "hatchback")
        vehicle.addProperty("color", "white")
        vehicle.addProperty("hex_color", "FFFFFF")
        try {
            val main = mainScreen()
            val screen = follow(main) { menu(main).openVehicles() }
            assertTrue(StandInStart.texts(screen).toString(), StandInStart.waitUntil { "Skoda Octavia" in StandInStart.texts(screen) })
            StandInStart.onScreen(screen.window.decorView, "Hatchback", "Skoda Octavia", "2017")
            val swatch = screen.findViewById<View>(R.id.n_7f0902fd)
            val drawn = android.graphics.Bitmap.createBitmap(swatch.width, swatch.height, android.graphics.Bitmap.Config.ARGB_8888).also { swatch.draw(android.graphics.Canvas(it)) }
            assertEquals(android.graphics.Color.WHITE, drawn.getPixel(swatch.width / 2, swatch.height / 2))
            assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(drawn.getPixel(0, swatch.height / 2), android.graphics.Color.WHITE) >= 3.0)
        } finally {
            served.entrySet().forEach { (key, value) -> vehicle.add(key, value) }
        }
    }

    /** A branded vehicle's screen shows its branding badge: its label beside the branding icon. */
    @Test
    fun aBrandedVehicleShowsItsBrandingBadge() {
        val vehicle = StandInStart.standIn.section("session").getAsJsonObject("vehicle")
        vehicle.addProperty("is_branded", true)
        try {
            val main = mainScreen()
            val screen = follow(main) { menu(main).openVehicles() }
            val badge = screen.findViewById<TextView>(R.id.n_7f09067b)
            assertTrue(StandInStart.waitUntil { badge.isShown })
            assertEquals("Branding", badge.text.toString())
            assertEquals(R.drawable.faded_drawable_left_branding, shadowOf(badge.compoundDrawables[0]).createdFromResId)
        } finally {
            vehicle.addProperty("is_branded", false)
        }
    }

    /** The row at [position] of [list] as laid out on the screen. */
    private fun laidOut(list: RecyclerView, position: Int): View {
        var row: View? = null
        assertTrue(StandInStart.waitUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
            list.layout(list.left, list.top, list.right, list.top + list.measuredHeight)
            list.findViewHolderForAdapterPosition(position)?.itemView.also { row = it } != null
        })
        return row!!
    }

    @Test
    fun aVehicleBlockedForWantOfATaxiLicenceTellsWhyAndListsTheCarePhones() {
        val (vehicles, list) = vehicleList()
        val blocked = follow(vehicles) { vehicleRow(list, "v-3").performClick() }
        assertEquals(VehicleBlockedInfoActivity::class.java, blocked.javaClass)
        // The support button asks the stand-in for the driver-care phones and lists them.
        ua.com.evrivel.uklondriver.MoneyScreens.tap(blocked, blocked.getString(R.string.n_7f13073c))
        assertTrue(StandInStart.waitUntil { answered("GET /api/v1/drivercare/contacts 200").isNotEmpty() })
        StandInStart.shows(blocked, "+380442000002")
    }

    /**
     * The products tip, after the additional services' one: its right button reads Next while a step follows (a product of
     * other data than the stand-in's pays cashless after the ride, so the post payment's tip comes next), Done on the last;
     * the post payment's tip's left button reads Back and goes back to the products tip. From a fresh
     * install; Done ends the tour, which the vehicle screen's next opening doesn't show.
     */
    @Test
    fun theProductsTipsRightButtonReadsNextBeforeTheLastStepAndDoneOnIt() {
        StandInStart.freshInstall()
        val conditions = StandInStart.standIn.section("records").getAsJsonArray("products")[0].asJsonObject.getAsJsonArray("product_conditions")
        val postPayment = com.google.gson.JsonObject().apply { addProperty("code", "postpayment"); addProperty("value", "cashless"); addProperty("active", true) }
        // The vehicle screen from the menu, its additional services' tip's Add tapped: the products tip's right button.
        fun productsTipsButton(): android.widget.Button {
            val main = mainScreen()
            val vehicle = follow(main) { menu(main).openVehicles() }
            fun shown(label: String) = views(vehicle).firstOrNull { it is android.widget.TextView && it.isShown && it.text.toString() == label }
            assertTrue(StandInStart.waitUntil { shown("Add") != null })
            shown("Add")!!.performClick()
            StandInStart.idle(1.0)
            assertTrue(StandInStart.waitUntil { shown(vehicle.getString(R.string.your_car)) != null })
            return views(shown(vehicle.getString(R.string.your_car))!!.parent.parent as View).filterIsInstance<android.widget.Button>().last()
        }
        conditions.add(postPayment)
        try {
            val next = productsTipsButton()
            assertEquals("Next", next.text.toString())
            next.performClick()
            val vehicle = next.context as Activity
            assertTrue(StandInStart.waitUntil { vehicle.getString(R.string.post_payment) in StandInStart.texts(vehicle) })
            val back = views(views(vehicle).first { it is android.widget.TextView && it.isShown && it.text.toString() == vehicle.getString(R.string.post_payment) }.parent.parent as View)
                .filterIsInstance<android.widget.Button>().first()
            assertEquals("Back", back.text.toString())
            back.performClick(); StandInStart.idle(1.0)
            assertTrue(StandInStart.waitUntil { StandInStart.texts(vehicle).let { vehicle.getString(R.string.your_car) in it && vehicle.getString(R.string.post_payment) !in it } })
        } finally {
            conditions.remove(postPayment)
        }
        StandInStart.closeAll()
        val done = productsTipsButton()
        assertEquals("Done", done.text.toString())
        StandInStart.touch(done)
        StandInStart.closeAll()
        val vehicle = products().first
        StandInStart.idle(1.0)
        assertEquals(listOf<String>(), StandInStart.texts(vehicle).filter { it == vehicle.getString(R.string.additional_services_description) })
        StandInStart.freshInstall()
    }
}
