package com.selvarix.jmttly.comic.utils

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.selvarix.jmttly.R
import com.selvarix.jmttly.waitFor
import comicserver.ComicServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageLoadUtilTest {
    private val server = ComicServer(0)
    private val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()

    @After
    fun stopServer() {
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
        for (url in listOf("${server.url()}/api/v1/series/s1", "${server.url()}/api/v1/series/none/thumbnail")) {
            assertEquals(R.mipmap.ic_app, shadowOf(load(url).drawable).createdFromResId)
        }
    }
}
