package app.coinflip

import android.content.Context
import android.widget.Toast
import bitpit.launcher.niagarald.SessionRepository
import bitpit.launcher.backend.purchase.stripe.model.PricingOverviewResponse
import bitpit.launcher.util.exception.DecException
import java.io.File
import java.util.Base64
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val key = SignatureKey("my own key".toByteArray())
    private val user = UUID.randomUUID()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = StubServer(File("fonts")).also { System.setProperty("coinflip.server", it.baseUrl()) }

    private val locale = Locale.getDefault()

    @After
    fun stop() {
        server.close()
        Locale.setDefault(locale)
    }

    private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    private fun token(claims: String, secret: ByteArray = key.secret): String {
        val unsigned = b64("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + b64(claims.toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
        return unsigned + "." + b64(mac.doFinal(unsigned.toByteArray()))
    }

    private fun session() = SessionParser.parseSession(token("""{"sub":"$user","eml":"a@b.c","sid":"s1","pro":false,"flg":131072}"""), key)

    @Test
    fun signedTokensGiveTheirSessions() {
        val session = session()
        assertEquals(listOf(user, "a@b.c", "s1", SessionFlags(false, true, false)), listOf(session.userId, session.email, session.key, session.flags))
        val guest = SessionParser.parseSession(token("""{"sub":"$user","sid":"g","pro":true,"flg":131072}"""), key)
        assertEquals(SessionFlags(false, false, true), guest.flags)
    }

    @Test
    fun badTokensGiveDecExceptionCodes() {
        val forged = token("""{"sub":"$user","sid":"s1"}""", "other key".toByteArray())
        assertEquals(1, assertThrows(DecException::class.java) { SessionParser.parseSession(forged, key) }.code)
        val noSid = token("""{"sub":"$user","eml":"a@b.c"}""")
        assertEquals(2, assertThrows(DecException::class.java) { SessionParser.parseSession(noSid, key) }.code)
    }

    private fun runTask(owner: TaskOwner, mode: Int): Any? {
        val result = AtomicReference<Any?>()
        synchronized(result) {
            Thread(CoinflipTask(owner, result, mode)).start()
            while (result.get() == null) (result as Object).wait(10_000)
        }
        return result.get()
    }

    @Test
    fun taskSendsTheMeasurementCallAndReadsItsAnswer() {
        val owner = TaskOwner(session())
        val answer = runTask(owner, 0)
        assertEquals("""{"primary":"/sgtm/collect/s1?clients=1","secondary":"/sgtm/fallback/s1?clients=1"}""", answer)
        assertEquals("/sgtm/collect/s1?clients=1", runTask(owner, 1))
        assertEquals("/sgtm/fallback/s1?clients=1", runTask(owner, -3))
    }

    @Test
    fun pricingFollowsTheLocaleAndTheSession() = runBlocking {
        Locale.setDefault(Locale.GERMANY)
        val owner = PricingOwner(context, CompletableDeferred("u1"), SessionRepository(context, key), ErrorReporter())
        assertEquals(PricingOverviewResponse("EUR", 299, 2499, false), PricingOverviewFetcher(owner).invoke(this))
        context.getSharedPreferences("account", Context.MODE_PRIVATE).edit()
            .putString("session_token", token("""{"sub":"$user","sid":"s1"}""")).commit()
        assertEquals(PricingOverviewResponse("EUR", 299, 2499, true), PricingOverviewFetcher(owner).invoke(this))
    }

    @Test
    fun restoringShowsWhetherBillingHadPurchases() = runBlocking {
        val model = PurchaseModel(context, BillingRepository("u1"), ErrorReporter())
        RestorePurchasesAction(model).invoke(this)
        assertEquals("No purchases restored", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
        server.addPurchase("u1", "pro")
        RestorePurchasesAction(model).invoke(this)
        assertEquals("Purchases restored", ShadowToast.getTextOfLatestToast())
    }
}
