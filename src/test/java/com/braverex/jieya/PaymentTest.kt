/*
 * Tests of Xiaomi billing through the game activity. MiCommplatform's payCode field decides the
 * answer to each purchase and is unpaid, -18003, unless a test changes it. The result is expected
 * to reach the game as a UnitySendMessage to the object and method set by setHostInfoIAP. The
 * After method puts payCode back, since the instance is shared by every test.
 */
package com.braverex.jieya

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    @After
    fun unpaid() = answer("payCode", -18003)

    private fun buy(): Int {
        val activity = launch()
        activity.setHostInfoIAP("Shop", "OnPay")
        // The expected request log carries order A1, product coin_1, a count of 1 and user info
        // xiaomi.
        activity.buyXiaomi("A1", 600, "coin_1", "60 coins")
        idle()
        // Counts all messages to Shop.OnPay, whatever their JSON, so a purchase can be checked to
        // send exactly one or none.
        return logged("UnitySendMessage(Shop, OnPay")
    }

    @Test
    fun unpaidPurchaseReachesTheGameAsFailed() {
        assertEquals(1, buy())
        assertEquals(1, logged("miUniPay order=A1 product=coin_1 count=1 user=xiaomi"))
        // An unpaid purchase is expected to reach the game as code 3.
        assertEquals(1, logged("""UnitySendMessage(Shop, OnPay, {"payOrderId":"A1","code":3})"""))
    }

    @Test
    fun paidPurchaseSendsSuccessAndPendingSendsNothing() {
        answer("payCode", 0)
        assertEquals(1, buy())
        // A paid purchase is expected to reach the game as code 2.
        assertEquals(1, logged("""UnitySendMessage(Shop, OnPay, {"payOrderId":"A1","code":2})"""))
        answer("payCode", -18006)
        // Logs are not cleared within one test, so 1 here is still the paid purchase's message,
        // and the purchase answered with -18006 has added none.
        assertEquals(1, buy())
    }

    @Test
    fun consumeReportsTheOrderDelivered() {
        launch().consume("A1")
        idle()
        // consume is expected to report the order as delivered, with the message 发货成功.
        assertEquals(1, logged("miReportOrder order=A1 delivered=true msg=发货成功"))
    }
}
