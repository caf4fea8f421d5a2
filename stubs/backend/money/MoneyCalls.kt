// Part of the back-end stand-in (see StandIn.kt): wallets and balance, top-up, withdrawal and transfer, bonuses and
// commission programs. Each wallet is the entry of its id under "wallets" in the data file; a top-up or a
// withdrawal changes its balance, adds an operation to its history and pushes the new balance over TCP (57).
package backend.money

import backend.Http
import backend.StandIn
import backend.tcp.Proto
import backend.tcp.tcp
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID

fun moneyCalls(standIn: StandIn) = with(standIn.http) {
    val wallets = standIn.section("wallets")

    /** The ids of the caller's wallets: the wallet of each fleet of its driver and courier profiles. */
    fun walletIds(request: Http.Request): List<String> = listOf("driver", "courier").flatMap { role ->
        runCatching { if (role == "driver") standIn.driver(request) else standIn.courier(request) }.getOrNull()
            ?.getAsJsonArray("fleets").orEmpty().mapNotNull { it.asJsonObject["wallet_id"]?.asString }
    }

    fun wallet(request: Http.Request, id: String = request.params.values.first()): JsonObject =
        wallets.getAsJsonObject(id)?.takeIf { id in walletIds(request) } ?: throw Http.Failure(404, 0, "No such wallet")

    /** The new balance over TCP to the drivers of the wallet: packet 57, BalanceUpdate {balance (1): {amount in minor units (1), currency (2)}, wallet_id (3)}. */
    fun pushBalance(walletId: String, balance: JsonObject) {
        val body = Proto().message(1, Proto().long(1, balance["amount"].asBigDecimal.movePointRight(2).toLong()).string(2, balance["currency"].asString))
            .string(3, walletId).bytes()
        standIn.section("drivers").entrySet().map { it.value.asJsonObject }
            .filter { driver -> driver.getAsJsonArray("fleets").orEmpty().any { it.asJsonObject["wallet_id"]?.asString == walletId } }
            .forEach { driver -> driver["uid"]?.asString?.let { standIn.tcp.push(it, 57, body) } }
    }

    /** Adds [delta] (major units) to the balance and records the operation; refuses to go below zero. */
    fun move(wallet: JsonObject, delta: BigDecimal, code: String, description: String) {
        val balance = wallet.getAsJsonObject("balance")
        val remaining = balance["amount"].asBigDecimal.add(delta).setScale(2, RoundingMode.HALF_UP)
        if (remaining.signum() < 0) throw Http.Failure(400, 120, "insufficient_funds")
        balance.addProperty("amount", remaining)
        val currency = balance["currency"].asString
        wallet.list("operations").add(JsonObject().apply {
            addProperty("finance_operation_type", if (delta.signum() < 0) "charge" else "income")
            addProperty("finance_transaction_code", code)
            add("balance_delta", money(delta, currency))
            add("remaining_balance", money(remaining, currency))
            addProperty("created_at", System.currentTimeMillis() / 1000)
            addProperty("description", description)
        })
        pushBalance(wallets.entrySet().first { it.value === wallet }.key, balance)
    }

    /** The amount limits of [method] in the wallet's top-up methods: a wrong amount is refused. */
    fun checkLimits(settings: JsonObject?, amount: BigDecimal) {
        val min = settings?.get("amount_min")?.asBigDecimal ?: settings?.get("transfer_amount_min")?.asBigDecimal
        val max = settings?.get("amount_max")?.asBigDecimal ?: settings?.get("transfer_amount_max")?.asBigDecimal
        if (amount.signum() <= 0 || (min != null && amount < min) || (max != null && amount > max)) throw Http.Failure(400, 0, "invalid_payment")
    }

    get("/api/v1/wallets") { request ->
        JsonObject().apply {
            add("items", JsonArray().apply {
                walletIds(request).forEach { id ->
                    val wallet = wallets.getAsJsonObject(id) ?: return@forEach
                    add(JsonObject().apply {
                        addProperty("id", id)
                        add("balance", wallet["balance"])
                        wallet["payment_card"]?.let { add("payment_card", it) }
                    })
                }
            })
        }
    }
    get("/api/v1/wallets/{wallet-id}/balances") { wallet(it)["balance"] }
    get("/api/v1/wallets/{wallet-id}/history-balances") { request ->
        val operations = wallet(request).list("operations").reversed()
        val orderId = request.query["order_id"]
        val offset = request.query["offset"]?.toInt() ?: 0
        val limit = request.query["limit"]?.toInt() ?: operations.size
        val items = operations.filter { orderId == null || it.asJsonObject["order"]?.asJsonObject?.get("id")?.asString == orderId }
        JsonObject().apply {
            addProperty("has_more_items", items.size > offset + limit)
            add("items", JsonArray().apply { items.drop(offset).take(limit).forEach(::add) })
        }
    }
    get("/api/v2/wallets/{wallet-id}/pending-payments") { request ->
        val wallet = wallet(request)
        JsonObject().apply {
            add("pending_payments", wallet.list("pending_payments"))
            add("manual_withdraw_accumulations", wallet.list("manual_withdraw_accumulations"))
        }
    }
    get("/api/v1/wallets/{walletId}/pending-replenishment-payments") { JsonObject().apply { add("items", wallet(it).list("pending_replenishments")) } }

    // Top-up.
    get("/api/v1/wallets/{walletId}/replenishment-payment-methods") { wallet(it)["replenishment_methods"] ?: JsonObject() }
    post("/api/v1/wallets/{walletId}/payments") { request ->
        // The bound card is charged at once (no 3-D Secure here); a card the issuer refuses answers with its reason.
        val wallet = wallet(request)
        val body = request.json
        val amount = body["amount"].asBigDecimal
        checkLimits(wallet["replenishment_methods"]?.asJsonObject?.getAsJsonObject("card")?.getAsJsonObject("settings"), amount)
        val number = body["number"]?.asString.orEmpty()
        val error = when {
            !luhn(number) -> "invalid_card"
            // The app asks for a CVV only under RequiredFields.FullCardFields, which no provider's answer maps to
            // (PaymentMapper): a CVV is checked when one is sent, a card is charged without one.
            body["cvv"]?.takeIf { it.isJsonPrimitive }?.let { it.asInt !in 1..9999 } == true -> "invalid_cvv2"
            else -> null
        }
        if (error == null) move(wallet, amount, "vb_recharge_from_card", "Top-up from card *${number.takeLast(4)}")
        JsonObject().apply {
            addProperty("status", if (error == null) "success" else "failed")
            error?.let { addProperty("error_code", it) }
        }
    }
    // The external providers: each answers with the address of its payment page, served below.
    listOf("fondy", "ipay", "kapital-bank", "unlimint", "mono", "solidgate").forEach { provider ->
        post("/api/v1/wallets/{walletId}/$provider-payments") { request ->
            val walletId = request.params.values.first()
            val wallet = wallet(request)
            val amount = request.json["amount"].asBigDecimal
            checkLimits(wallet["replenishment_methods"]?.asJsonObject?.getAsJsonObject("card")?.getAsJsonObject("settings"), amount)
            val id = UUID.randomUUID().toString()
            standIn.section("payment_pages").add(id, JsonObject().apply {
                addProperty("wallet_id", walletId)
                addProperty("provider", provider)
                addProperty("amount", amount)
                addProperty("status", "processing")
            })
            mapOf("url" to "${standIn.baseUrl}/payment-pages/$id")
        }
    }
    open += "GET /payment-pages/{id}"
    open += "POST /payment-pages/{id}"
    get("/payment-pages/{id}") { request ->
        val page = standIn.section("payment_pages").getAsJsonObject(request.param("id")) ?: throw Http.Failure(404, 0, "No such payment")
        Http.Response(200, "<form method=\"post\"><p>${page["amount"].asString}</p><button>Pay</button></form>")
    }
    // The payer's "Pay" on the page: the money comes in and the page goes to the provider's success address.
    post("/payment-pages/{id}") { request ->
        val page = standIn.section("payment_pages").getAsJsonObject(request.param("id")) ?: throw Http.Failure(404, 0, "No such payment")
        if (page["status"].asString == "processing") {
            move(wallets.getAsJsonObject(page["wallet_id"].asString), page["amount"].asBigDecimal, "vb_balance_recharge", "Top-up (${page["provider"].asString})")
            page.addProperty("status", "completed")
        }
        mapOf("url" to "${standIn.baseUrl}/api/v1/${page["provider"].asString}/redirect/success")
    }
    get("/api/v1/payments/wallet/{id}") { request ->
        mapOf("status" to (standIn.section("payment_pages").getAsJsonObject(request.param("id"))?.get("status")?.asString ?: "failed"))
    }
    post("/api/v1/wallets/{wallet-id}/payment-card/checking-status") { request ->
        val number = request.json["card_number"]?.asString.orEmpty()
        mapOf("is_used" to wallets.entrySet().any { (id, w) ->
            id !in walletIds(request) && w.asJsonObject["payment_card"]?.asJsonObject?.get("pan_truncated")?.asString?.takeLast(4) == number.takeLast(4)
        })
    }
    post("/api/v1/fleets/{fleetId}/payment-cards") { request ->
        // The card goes to the wallet of the caller's fleet [fleetId].
        val fleetId = request.param("fleetId")
        val walletId = listOf("driver", "courier").firstNotNullOfOrNull { role ->
            runCatching { if (role == "driver") standIn.driver(request) else standIn.courier(request) }.getOrNull()
                ?.getAsJsonArray("fleets").orEmpty().map { it.asJsonObject }.firstOrNull { it["id"].asString == fleetId }?.get("wallet_id")?.asString
        } ?: throw Http.Failure(404, 0, "No such fleet")
        val pan = request.json["pan"].asString
        if (!luhn(pan)) throw Http.Failure(400, 19015, "invalid_card")
        val card = JsonObject().apply {
            addProperty("card_id", UUID.randomUUID().toString())
            addProperty("pan_truncated", pan.take(6) + "******" + pan.takeLast(4))
        }
        val wallet = wallet(request, walletId)
        wallet.add("payment_card", card)
        wallet.withdrawMethods().getAsJsonObject("payment_card")?.list("cards")?.add(JsonObject().apply { add("info", card) })
        null
    }
    delete("/api/v1/fleets/{fleetId}/payment-cards/{card-id}") { request ->
        val cardId = request.param("card-id")
        walletIds(request).mapNotNull { wallets.getAsJsonObject(it) }.forEach { wallet ->
            if (wallet["payment_card"]?.asJsonObject?.get("card_id")?.asString == cardId) wallet.remove("payment_card")
            wallet.withdrawMethods().getAsJsonObject("payment_card")?.list("cards")
                ?.removeAll { it.asJsonObject.getAsJsonObject("info")?.get("card_id")?.asString == cardId }
        }
        null
    }
    // Google Pay needs a "ready to pay" from the Google Pay stand-in first; the charge itself is in cents.
    post("/api/v1/google-pay-methods") { null }
    post("/api/v1/wallets/{wallet-id}/google-payments") { request ->
        move(wallet(request), BigDecimal(request.json["amount_cent"].asLong).movePointLeft(2), "vb_balance_recharge", "Top-up (Google Pay)")
        null
    }
    // Payme: the card is bound for one payment, confirmed with the SMS code the wallet's "payme" entry holds (resent at most
    // "resends_allowed" times, then refused with 4033), and the confirmed card is charged.
    fun paymePayment(request: Http.Request): JsonObject =
        wallet(request).section("payme").section("payments").getAsJsonObject(request.json["payment_id"]?.asString ?: "")
            ?: throw Http.Failure(404, 0, "No such payment")
    fun codeSent() = JsonObject().apply { addProperty("expire_at", System.currentTimeMillis() / 1000 + 300) }
    post("/api/v1/wallets/{walletId}/payme-payment-card") { request ->
        val pan = request.json["pan"]?.asString.orEmpty()
        if (!luhn(pan)) throw Http.Failure(400, 19015, "invalid_card")
        val id = UUID.randomUUID().toString()
        wallet(request).section("payme").section("payments").add(id, JsonObject().apply {
            addProperty("pan_truncated", pan.take(6) + "******" + pan.takeLast(4))
            addProperty("resends", 0)
        })
        codeSent().apply { addProperty("payment_id", id) }
    }
    post("/api/v1/wallets/{walletId}/payme-payment-verification-code") { request ->
        val payment = paymePayment(request)
        val resends = payment["resends"].asInt
        if (resends >= (wallet(request).section("payme")["resends_allowed"]?.asInt ?: 0)) throw Http.Failure(429, 4033, "Too many codes")
        payment.addProperty("resends", resends + 1)
        codeSent().apply { add("payment_id", request.json["payment_id"]) }
    }
    post("/api/v1/wallets/{walletId}/payme-payment-verification") { request ->
        val payment = paymePayment(request)
        if (request.json["verification_code"]?.asString != wallet(request).section("payme")["verification_code"]?.asString) throw Http.Failure(400, 11, "Wrong code")
        mapOf("card_id" to UUID.randomUUID().toString().also { payment.addProperty("card_id", it) })
    }
    post("/api/v1/wallets/{walletId}/payme-payment") { request ->
        val payment = paymePayment(request)
        if (payment["card_id"]?.asString != request.json["card_id"]?.asString) throw Http.Failure(400, 19015, "invalid_card")
        val amount = BigDecimal(request.json["amount_cent"].asLong).movePointLeft(2)
        checkLimits(wallet(request)["replenishment_methods"]?.asJsonObject?.getAsJsonObject("card")?.getAsJsonObject("settings"), amount)
        move(wallet(request), amount, "vb_balance_recharge", "Top-up (Payme card *${payment["pan_truncated"].asString.takeLast(4)})")
        payment.remove("card_id")
        null
    }

    // Withdrawal and transfer.
    get("/api/v2/wallets/{wallet-id}/withdraw-payment-methods") { wallet(it).withdrawMethods() }
    // The method chosen for the orders' earnings becomes the only active one (a card by its id).
    put("/api/v1/wallets/{wallet-id}/order-withdraw-payment-methods") { request ->
        val method = request.json["payment_method"]?.asString
        val cardId = request.json["payment_card_id"]?.takeIf { it.isJsonPrimitive }?.asString
        val methods = wallet(request).withdrawMethods()
        methods.getAsJsonObject("wallet")?.getAsJsonObject("settings")?.addProperty("is_active_for_order_withdraw", method == "wallet")
        methods.getAsJsonObject("payment_card")?.list("cards")?.forEach { card ->
            val active = method == "payment_card" && card.asJsonObject.getAsJsonObject("info")["card_id"].asString == cardId
            card.asJsonObject.getAsJsonObject("settings")?.addProperty("is_active_for_order_withdraw", active)
        }
        null
    }
    post("/api/v1/wallets/{walletId}/payment-cards/{cardId}/transfers") { request ->
        val wallet = wallet(request, request.param("walletId"))
        val methods = wallet.withdrawMethods().getAsJsonObject("payment_card")
        val card = methods?.list("cards")?.map { it.asJsonObject.getAsJsonObject("info") }
            ?.firstOrNull { it["card_id"].asString == request.param("cardId") } ?: throw Http.Failure(404, 19015, "invalid_card")
        val amount = request.json["amount"].asBigDecimal
        checkLimits(methods.getAsJsonObject("settings"), amount)
        // A card whose settings ask for an IBAN is refused without one (as a wrong IBAN).
        if (methods.getAsJsonObject("settings")?.get("is_iban_required")?.asBoolean == true && request.json["iban"]?.takeIf { it.isJsonPrimitive }?.asString.isNullOrBlank()) {
            throw Http.Failure(400, 19015, "invalid_iban")
        }
        move(wallet, amount.negate(), "vb_charge_card_transfering", "Transfer to card *${card["pan_truncated"].asString.takeLast(4)}")
        null
    }
    post("/api/v1/wallets/{walletId}/pasha-pay-transfers") { request ->
        move(wallet(request), request.json["amount"].asBigDecimal.negate(), "vb_charge_card_transfering", "Transfer to PashaPay")
        null
    }
    get("/api/v1/payoneer/banks") { JsonObject().apply { add("items", standIn.section("payoneer").list("banks")) } }
    post("/api/v1/wallets/{wallet-id}/payoneers") { request ->
        val body = request.json
        if (body["iban"]?.asString.isNullOrBlank() || body["bank_code"]?.asString.isNullOrBlank()) throw Http.Failure(400, 0, "IBAN and bank are required")
        wallet(request).withdrawMethods().getAsJsonObject("payoneer")?.list("accounts")?.add(JsonObject().apply {
            add("info", JsonObject().apply {
                addProperty("payee_id", UUID.randomUUID().toString())
                addProperty("iban_truncated", "****" + body["iban"].asString.takeLast(4))
                addProperty("bank_name", body["bank_name"]?.asString)
                addProperty("status", "approved")
            })
        })
        null
    }
    delete("/api/v1/wallets/{wallet-id}/payoneers/{payee-id}") { request ->
        wallet(request, request.param("wallet-id")).withdrawMethods().getAsJsonObject("payoneer")?.list("accounts")
            ?.removeAll { it.asJsonObject.getAsJsonObject("info")["payee_id"].asString == request.param("payee-id") }
        null
    }
    post("/api/v1/wallets/{wallet-id}/payoneers/{payee-id}/transfers") { request ->
        val wallet = wallet(request, request.param("wallet-id"))
        val amount = BigDecimal(request.json["amount_cent"].asLong).movePointLeft(2)
        checkLimits(wallet.withdrawMethods().getAsJsonObject("payoneer")?.getAsJsonObject("settings"), amount)
        move(wallet, amount.negate(), "vb_charge_card_transfering", "Transfer to Payoneer")
        null
    }
    post("/api/v1/wallets/{wallet-id}/manual-withdraw-accumulations/payment-cards/{card-hash}") { request ->
        val wallet = wallet(request, request.param("wallet-id"))
        val accumulation = wallet.list("manual_withdraw_accumulations").map { it.asJsonObject }
            .firstOrNull { it["card_hash"].asString == request.param("card-hash") } ?: throw Http.Failure(404, 0, "No such card")
        val amount = BigDecimal(request.json["amount_cent"].asLong).movePointLeft(2)
        if (amount.signum() <= 0 || amount > accumulation["amount"].asBigDecimal) throw Http.Failure(400, 0, "invalid_payment")
        move(wallet, amount.negate(), "vb_charge_card_transfering", "Withdrawal to card ${accumulation["pan_truncated"].asString}")
        accumulation.addProperty("amount", accumulation["amount"].asBigDecimal - amount)
        null
    }
    delete("/api/v1/wallets/{wallet-id}/manual-withdraw-accumulations/payment-cards/{card-hash}") { request ->
        wallet(request, request.param("wallet-id")).list("manual_withdraw_accumulations")
            .removeAll { it.asJsonObject["card_hash"].asString == request.param("card-hash") }
        null
    }

    // Bonuses and commission programs of the wallet (v1 for the courier, v2 for the driver: the same items).
    listOf("v1", "v2").forEach { version ->
        get("/api/$version/wallets/{wallet-id}/bonuses-active-calculations") { page(wallet(it).section("bonuses").list("active"), it) }
        get("/api/$version/wallets/{wallet-id}/bonuses-archived-calculations") { page(wallet(it).section("bonuses").list("archived"), it) }
    }
    get("/api/v2/wallets/{walletId}/commissions-active-programs") { request ->
        JsonObject().apply { add("items", wallet(request).section("commissions").list("active")) }
    }
    get("/api/v1/wallets/{walletId}/commissions-planned-programs") { page(wallet(it).section("commissions").list("planned"), it) }
}

/** A page of [items] after the query's offset and limit. */
private fun page(items: JsonArray, request: Http.Request) = JsonObject().apply {
    val offset = request.query["offset"]?.toInt() ?: 0
    val limit = request.query["limit"]?.toInt() ?: items.size()
    addProperty("has_more_items", items.size() > offset + limit)
    add("items", JsonArray().apply { items.drop(offset).take(limit).forEach(::add) })
}

private fun money(amount: BigDecimal, currency: String) = JsonObject().apply {
    addProperty("amount", amount)
    addProperty("currency", currency)
}

private fun JsonObject.list(name: String): JsonArray = getAsJsonArray(name) ?: JsonArray().also { add(name, it) }

private fun JsonObject.section(name: String): JsonObject = getAsJsonObject(name) ?: JsonObject().also { add(name, it) }

private fun JsonObject.withdrawMethods(): JsonObject = section("withdraw_methods")

private fun JsonArray?.orEmpty(): List<JsonElement> = this?.toList().orEmpty()

/** The card number check every card system uses (Luhn). */
private fun luhn(number: String): Boolean = number.length in 12..19 && number.all(Char::isDigit) &&
    number.reversed().mapIndexed { i, c -> (c - '0').let { if (i % 2 == 1) (it * 2).let { d -> if (d > 9) d - 9 else d } else it } }.sum() % 10 == 0
