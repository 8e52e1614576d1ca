/*
 * Tests the wallpaper tab. Each test starts MainActivity, taps the wallpaper tab and waits for the
 * grid. Downloads go through Robolectric's shadow ContentResolver, which records inserts and
 * writes the image bytes into an in-memory stream. The tests cover saving with READ_MEDIA_IMAGES
 * granted, the toast shown when the permission request is denied, and saving from
 * WallpaperDetailActivity's toolbar.
 */
package com.selvarix.jmttly.image

import android.Manifest.permission.READ_MEDIA_IMAGES
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.widget.TextView
import com.selvarix.jmttly.MainActivity
import com.selvarix.jmttly.R
import com.selvarix.jmttly.startedIntent
import com.selvarix.jmttly.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class ImageFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val saved = ByteArrayOutputStream()

    private fun openWallpapers(): Pair<MainActivity, ImageFragment> {
        // The stream is registered for …/1, the URI of the first image inserted, so the downloaded
        // bytes land in saved.
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), saved)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.tabWallpaper.performClick()
        // The safe cast gives null while another fragment still sits in the container, so the wait
        // holds until the wallpaper grid has rows.
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ImageFragment)?.binding?.rvWallpaper?.childCount ?: 0 > 0 }
        return activity to activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as ImageFragment
    }

    private fun assertSavedJpeg() {
        // single() fails unless exactly one row was inserted.
        val insert = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals("image/jpeg", insert.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        // The bytes 0xFF 0xD8 are the JPEG start-of-image marker, which matches the MIME type
        // recorded for the insert.
        assertEquals(listOf(0xFF, 0xD8), saved.toByteArray().take(2).map { it.toInt() and 0xFF })
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun gridShowsTenWallpapersAndDownloadWithPermissionSavesJpeg() {
        // With the permission already granted, the download saves at once without asking.
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES)
        val (_, wallpapers) = openWallpapers()
        val list = wallpapers.binding.rvWallpaper
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals(listOf("粉发少女", "1080x1920", "2.3k"), listOf(R.id.tv_title, R.id.tv_resolution, R.id.tv_views)
            .map { list.getChildAt(0).findViewById<TextView>(it).text.toString() })
        list.getChildAt(0).findViewById<android.view.View>(R.id.iv_download).performClick()
        assertSavedJpeg()
    }

    @Test
    fun deniedPermissionSaysSo() {
        // Without a grant, the download asks for READ_MEDIA_IMAGES, and the test answers that
        // request itself with DENIED.
        val (activity, wallpapers) = openWallpapers()
        wallpapers.binding.rvWallpaper.getChildAt(1).findViewById<android.view.View>(R.id.iv_download).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(READ_MEDIA_IMAGES), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("未授予存储权限，无法下载图片", ShadowToast.getTextOfLatestToast())
        // Nothing is written when the permission is denied.
        assertEquals(0, shadowOf(app.contentResolver).insertStatements.size)
    }

    @Test
    fun tapOpensDetailWhoseToolbarDownloadSaves() {
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES)
        val (activity, wallpapers) = openWallpapers()
        // The fourth wallpaper's title and its ic_image_4 resource carry over to the detail
        // screen.
        wallpapers.binding.rvWallpaper.getChildAt(3).performClick()
        val detail = Robolectric.buildActivity(WallpaperDetailActivity::class.java, startedIntent(activity)).setup().get()
        assertEquals("夏目友人帐", detail.actionTitle.text.toString())
        assertEquals(R.mipmap.ic_image_4, shadowOf(detail.binding.ivWallpaper.drawable).createdFromResId)
        // The toolbar's right action saves the image the same way as the grid's download button.
        detail.actionRight.performClick()
        assertSavedJpeg()
    }
}
