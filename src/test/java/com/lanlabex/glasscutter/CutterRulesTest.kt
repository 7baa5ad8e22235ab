/*
 * Exercises the local GlassServer's cutting rules through plain HTTP calls that send the account
 * token in a "token" header. Each test builds the stock and the requirement as JsonGlassDepot JSON
 * and posts them with a kerf and keep-grain setting. A refused job is returned as it is; an
 * accepted one is polled until finished, and its data is parsed as a CutProject to check
 * placements. JUnit makes a new instance per test, so each test starts with the server started and
 * the account set back to 5 coins, which the coin assertions rely on.
 */
package com.lanlabex.glasscutter

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.lanlabex.glasscutter.data.JsonGlassColor
import com.lanlabex.glasscutter.data.JsonGlassConfig
import com.lanlabex.glasscutter.data.JsonGlassDepot
import com.lanlabex.glasscutter.data.JsonGlassItem
import com.lanlabex.glasscutter.data.JsonGlassList
import com.lanlabex.glasscutter.data.JsonGlassType
import com.lanlabex.glasscutter.netservice.glass.CutProject
import com.lanlabex.glasscutter.netservice.glass.GlassJS
import glassserver.GlassServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The server replacement's cutting rules (kerf, keep-grain, not enough stock) through its HTTP API. */
@RunWith(RobolectricTestRunner::class)
class CutterRulesTest {
    private val phone = "13700002222"
    private val token: String = GlassServer.start().let { GlassServer.createAccount(phone) }
        .also { GlassServer.setCoins(phone, 5) }

    /** A depot in the app's JsonGlassDepot shape: one list, thickness 1, [colorID], pieces of w, h, count. */
    private fun depot(colorID: Long, vararg pieces: Int) = JsonGlassDepot().apply {
        add(JsonGlassList(1).apply {
            add(JsonGlassType(1).apply {
                add(JsonGlassColor(colorID).apply {
                    // The varargs are read in threes as width, height and count; depot(1, 496,
                    // 500, 2) gives one 496×500 item of count 2.
                    pieces.toList().chunked(3).forEach { add(JsonGlassItem(it[0], it[1], it[2], "A")) }
                })
            })
        })
    }.toJsonString()

    private fun call(method: String, path: String, form: Map<String, String>? = null): JSONObject {
        val c = URL("http://127.0.0.1:${GlassServer.API_PORT}/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("token", token)
        if (form != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { out ->
                out.write(form.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }.toByteArray())
            }
        }
        // HttpURLConnection throws on an error status here, so refusals must arrive as normal
        // bodies for the tests to read them.
        return JSON.parseObject(c.inputStream.use { String(it.readBytes()) })
    }

    /** Posts a cut job; the refusal reply, or the finished checkProgress reply (data = CutProject JSON). */
    private fun cut(exist: String, require: String, kerf: Int, keep: Boolean): JSONObject {
        val config = JsonGlassConfig().apply { splitSize = kerf; isKeepWenLi = keep }.toJsonString()
        val reply = call("POST", "cutter/requestCutJob", mapOf("exist" to exist, "require" to require, "config" to config))
        // A refused job has nothing to poll, so its reply is the result.
        if (!reply.getBooleanValue("flag")) return reply
        while (true) {
            val progress = call("GET", "cutter/checkProgress")
            // The flag stays false while the job runs; the loop asks again every 100 ms.
            if (progress.getBooleanValue("flag")) return progress
            Thread.sleep(100)
        }
    }

    private fun coins() = call("GET", "userAccount").getJSONObject("data").getIntValue("coins")

    @Test
    fun kerfSeparatesPiecesAndRefusesWhatOnlyFitsWithoutIt() {
        // Two 496 mm pieces across a 1000 mm sheet: 496 + 8 + 496 fits, 496 + 10 + 496 does not.
        val done = cut(depot(1, 1000, 500, 1), depot(1, 496, 500, 2), 8, true)
        val project = JSON.parseObject(done.getString("data"), CutProject::class.java)
        assertEquals(8, project.splitSize)
        val sheet = project.cutProgressList.single().cutSolutions.single()
        // The second piece starts at 504, that is 496 plus the 8 mm kerf.
        assertEquals(listOf(0, 504), sheet.getGlassPositions(GlassJS(496, 500)).map { it.x }.sorted())
        // One job was accepted, so the balance drops from 5 to 4.
        assertEquals(4, coins()) // one coin per job

        val refused = cut(depot(1, 1000, 500, 1), depot(1, 496, 500, 2), 10, true)
        assertEquals("ExistNotEnough", refused.getString("code"))
        assertTrue(refused.getString("msg"), refused.getString("msg").contains("无法排下"))
        // With a 10 mm kerf the pieces need 1002 mm, over the 1000 mm sheet, and the balance still
        // reads 4.
        assertEquals(4, coins()) // the refused job's coin is given back
    }

    @Test
    fun keepGrainForbidsTurningAPiece() {
        // A 400×900 piece fits a 1000×500 sheet only turned.
        val turned = cut(depot(1, 1000, 500, 1), depot(1, 400, 900, 1), 0, false)
        val combine = JSON.parseObject(turned.getString("data"), CutProject::class.java)
            .cutProgressList.single().cutSolutions.single().allCombines().single()
        // A width of 900 and a height of 400 show the piece was turned to fit the 1000×500 sheet.
        assertEquals(listOf(900, 400), listOf(combine.width, combine.height))

        val refused = cut(depot(1, 1000, 500, 1), depot(1, 400, 900, 1), 0, true)
        assertFalse(refused.getBooleanValue("flag"))
        assertEquals("库存不足：400×900 的玻璃没有足够大的库存板材", refused.getString("msg"))
    }

    @Test
    fun notEnoughStockIsRefusedWithoutCharging() {
        // Three 900×450 pieces need 1,215,000 mm², more than the single 1000×500 sheet's 500,000
        // mm².
        val tooMuch = cut(depot(1, 1000, 500, 1), depot(1, 900, 450, 3), 0, false)
        assertEquals("库存不足：需求面积大于库存面积", tooMuch.getString("msg"))
        // The requirement uses colour 2 while all stock is colour 1.
        val otherColour = cut(depot(1, 1000, 500, 1), depot(2, 100, 100, 1), 0, false)
        assertEquals("库存不足：没有相同厚度和颜色的库存板材", otherColour.getString("msg"))
        // None of the three refused jobs cost a coin.
        assertEquals(5, coins())
    }
}
