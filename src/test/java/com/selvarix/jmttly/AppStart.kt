package com.selvarix.jmttly

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selvarix.jmttly.comic.ComicApi
import comicserver.ComicServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start (README): the comic server on loopback, MainActivity with the app pointed at
 * it; prints the home screen's texts and writes target/home.png. Surefire's default run leaves it
 * out by its name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1400dp-mdpi")
class AppStart {
    @Test
    fun start() {
        val server = ComicServer(0)
        ComicApi.baseUrl = server.url()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        waitFor(20000) {
            root.findViewById<RecyclerView>(R.id.rv_ranking_list).adapter!!.itemCount > 0 &&
                root.findViewById<RecyclerView>(R.id.rv_rem_book_list).adapter!!.itemCount > 0
        }
        repeat(60) { waitFor { true }; Thread.sleep(50) } // covers and details arrive
        println("=== 首页 ===")
        shownTexts(root).forEach(::println)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("截图: target/home.png (${root.width}x${root.height})")
        server.stop()
    }
}
