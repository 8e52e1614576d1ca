/*
 * Tests ImageLoadUtil.showImgWithDefault against a local ComicServer and a second plain HTTP
 * server on another port. Each test puts an ImageView into a blank activity, loads a source and
 * waits for a drawable. The bitmap config then tells which path filled the view: ARGB_8888 comes
 * from Glide and RGB_565 from the OkHttp retry, while the ic_app resource shows when both fail.
 */
package com.selvarix.jmttly.comic.utils

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import com.selvarix.jmttly.R
import com.selvarix.jmttly.comic.ComicApi
import com.selvarix.jmttly.waitFor
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import comicserver.ComicServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageLoadUtilTest {
    private val server = ComicServer(0)
    private val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()

    /** Another host: answers each request 404, the OkHttp retry (its second) once released. */
    private val otherRequests = CopyOnWriteArrayList<Headers>()
    private val release = CountDownLatch(1)
    private val other = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            otherRequests.add(exchange.requestHeaders)
            // The first request, Glide's, is answered at once. The second blocks until the latch
            // opens, so a newer image can be loaded while that retry is still pending.
            if (otherRequests.size > 1) release.await()
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
        // A pool keeps a handler blocked on the latch from stalling the server's other requests.
        executor = Executors.newCachedThreadPool()
        start()
    }
    private val otherUrl = "http://127.0.0.1:${other.address.port}/cover.png"

    init {
        ComicApi.baseUrl = server.url()
    }

    @After
    fun stopServer() {
        // Opening the latch before stopping frees a handler that may still be blocked in await.
        release.countDown()
        other.stop(0)
        server.stop()
    }

    private fun load(source: String): ImageView {
        val view = ImageView(activity)
        activity.setContentView(view)
        ImageLoadUtil.showImgWithDefault(view, source)
        waitFor { view.drawable != null }
        return view
    }

    private fun bitmapOf(view: ImageView) = (view.drawable as BitmapDrawable).bitmap

    @Test
    fun dataUriIsDecoded() {
        val png = ByteArrayOutputStream()
        Bitmap.createBitmap(5, 7, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png)
        // Not data:image/…, so only the app's own decoding (not Glide's data-URL loader) reads it.
        val view = load("data:application/octet-stream;base64," + Base64.getEncoder().encodeToString(png.toByteArray()))
        // The source is 5×7, and width×7 = height×5 holds under any uniform scaling, so the check
        // survives density scaling of the drawable.
        assertEquals(view.drawable.intrinsicWidth * 7, view.drawable.intrinsicHeight * 5)
    }

    @Test
    fun apiUrlLoadsThroughGlideWithItsHeaders() {
        // Glide decodes to ARGB_8888; the OkHttp retry would give RGB_565.
        assertEquals(Bitmap.Config.ARGB_8888, bitmapOf(load("${server.url()}/api/v1/series/s1/thumbnail")).config)
    }

    @Test
    fun failedGlideLoadFallsBackToOkHttp() {
        // Without its API shape this URL goes to Glide bare, which the server refuses (401).
        val view = load("${server.url()}/api/v1/series/s1/thumbnail?size=large")
        assertEquals(Bitmap.Config.RGB_565, bitmapOf(view).config)
        assertEquals(240, bitmapOf(view).width)
        // A series URL that is not an image and a thumbnail for an unknown id both fail on both
        // paths, which leaves the app icon.
        for (url in listOf("${server.url()}/api/v1/series/s1", "${server.url()}/api/v1/series/none/thumbnail")) {
            assertEquals(R.mipmap.ic_app, shadowOf(load(url).drawable).createdFromResId)
        }
    }

    @Test
    fun otherHostsGetNoApiKeyAndALateRetryLeavesTheNewerImage() {
        val view = ImageView(activity)
        activity.setContentView(view)
        ImageLoadUtil.showImgWithDefault(view, otherUrl)
        // Two requests have arrived: Glide's refused one, and the retry now held by the latch.
        waitFor { otherRequests.size == 2 } // Glide was refused; its retry waits for an answer
        // A newer source goes into the same view while the older retry is still held.
        ImageLoadUtil.showImgWithDefault(view, "${server.url()}/api/v1/series/s1/thumbnail")
        waitFor { view.drawable != null }
        val newer = view.drawable
        release.countDown()
        // The released retry also gets a 404, which ImageLoadUtil logs. The sleep and the idle
        // then let anything the retry posts reach the main thread.
        waitFor { ShadowLog.getLogsForTag("ImageLoadUtil").any { it.msg.startsWith("OkHttp请求失败") } }
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        // The view still holds the newer image, so the late retry did not overwrite it.
        assertSame(newer, view.drawable)
        // Neither request to the other host carried an X-API-Key header.
        assertEquals(listOf(null, null), otherRequests.map { it.getFirst("X-API-Key") })
    }
}
