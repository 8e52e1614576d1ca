/*
 * Shows a two-column grid of ten bundled wallpapers and lets the user open one in a detail screen
 * or save it to the shared Pictures collection. A download tap stores the item in
 * pendingDownloadItem, then either saves at once or requests a permission; the permission callback
 * reads that field back to finish the save. Saving decodes the drawable resource, inserts a
 * MediaStore row and writes a JPEG into it. A feed ad container is shown and filled only when
 * SerialConfig.adFlag equals 1.
 */
package com.selvarix.jmttly.image

import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.content.ContentValues
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.selvarix.jmttly.R
import com.selvarix.jmttly.ad.AdUtil
import com.selvarix.jmttly.base.EngineFragment
import com.selvarix.jmttly.databinding.FragmentImageBinding
import com.selvarix.jmttly.splash.SerialConfig

class ImageFragment: EngineFragment<FragmentImageBinding>(R.layout.fragment_image) {

    /**
     * Set on every download tap and never cleared; only the permission callback reads it, because
     * the launcher's result carries no item.
     */
    private var pendingDownloadItem: WallpaperItem? = null

    // 壁纸数据
    private val wallpaperItems = listOf(
        WallpaperItem(R.mipmap.ic_image_1, "粉发少女", "1080x1920", "2.3k"),
        WallpaperItem(R.mipmap.ic_image_2, "精灵女孩", "1080x1920", "4.1k"),
        WallpaperItem(R.mipmap.ic_image_3, "青春", "1080x1920", "1.2k"),
        WallpaperItem(R.mipmap.ic_image_4, "夏目友人帐", "1080x1920", "3.9k"),
        WallpaperItem(R.mipmap.ic_image_5, "校园情侣", "1080x1920", "5.6k"),
        WallpaperItem(R.mipmap.ic_image_6, "童话", "1080x1920", "2.8k"),
        WallpaperItem(R.mipmap.ic_image_7, "少年", "1080x1920", "6.1k"),
        WallpaperItem(R.mipmap.ic_image_8, "死亡笔记", "1080x1920", "1.9k"),
        WallpaperItem(R.mipmap.ic_image_9, "樱花树下的约定", "1080x1920", "3.2k"),
        WallpaperItem(R.mipmap.ic_image_10, "猫女郎", "1080x1920", "4.5k")
    )



    /**
     * Registered as a property initializer so it exists before the fragment is created, since
     * calling registerForActivityResult after that throws IllegalStateException.
     */
    private val requestStoragePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            pendingDownloadItem?.let { saveWallpaperToGallery(it.imageRes) }
        } else {
            Toast.makeText(requireContext(), "未授予存储权限，无法下载图片", Toast.LENGTH_SHORT).show()
        }
    }

    override fun initView() {

        val adapter = WallpaperAdapter(
            items = wallpaperItems,
            onDownloadClick = { item ->
                pendingDownloadItem = item
                if (hasStoragePermission()) {
                    saveWallpaperToGallery(item.imageRes)
                } else {
                    requestStoragePermission()
                }
            },
            onItemClick = { item ->
                // 启动详情Activity，传递图片资源ID和标题
                WallpaperDetailActivity.start(
                    context = requireContext(),
                    imageRes = item.imageRes,
                    title = item.title
                )
            }
        )

        binding.rvWallpaper.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvWallpaper.adapter = adapter
    }
    override fun initData() {
        // Any adFlag other than 1 hides the container and requests no ad.
        if (SerialConfig.adFlag == 1){
            binding.feedContainer.visibility = View.VISIBLE
            AdUtil.requestFeedsAd(requireActivity(),binding.feedContainer)
        }else{
            binding.feedContainer.visibility = View.GONE
        }


    }
    // 检查存储权限
    private fun hasStoragePermission(): Boolean {
        // Uses READ_MEDIA_IMAGES on API 33 and up and WRITE_EXTERNAL_STORAGE below it, the same
        // choice requestStoragePermission makes, so a granted request makes this check pass on the
        // next tap.
        return ContextCompat.checkSelfPermission(
            requireContext(),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                READ_MEDIA_IMAGES
            else
                WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    // 请求存储权限
    private fun requestStoragePermission() {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            READ_MEDIA_IMAGES
        } else {
            WRITE_EXTERNAL_STORAGE
        }
        requestStoragePermissionLauncher.launch(permission)
    }

    // 保存图片到相册
    private fun saveWallpaperToGallery(imageResId: Int) {
        val context = requireContext()
        // decodeResource returns null when the resource cannot be decoded into a bitmap, which the
        // next check turns into a toast.
        val bitmap = BitmapFactory.decodeResource(resources, imageResId)

        if (bitmap == null) {
            Toast.makeText(context, "图片资源加载失败", Toast.LENGTH_SHORT).show()
            return
        }

        // The millisecond timestamp gives each save its own display name, in the form
        // wallpaper_<millis>.jpg.
        val fileName = "wallpaper_${System.currentTimeMillis()}.jpg"
        val contentResolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // On API 29 and up the file goes under Pictures/Jumang and is flagged pending while it
            // is written; older versions set neither a relative path nor the pending flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/Jumang"
                )
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
        }

        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        if (uri == null) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            // The returns inside use and run are non-local, so they leave saveWallpaperToGallery
            // entirely; use still closes the stream, but the IS_PENDING update below is then not
            // reached.
            contentResolver.openOutputStream(uri)
                ?.use { outputStream ->
                    val success = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    if (!success) {
                        Toast.makeText(context, "图片压缩失败", Toast.LENGTH_SHORT).show()
                        return
                    }
                } ?: run {
                Toast.makeText(context, "打开输出流失败", Toast.LENGTH_SHORT).show()
                return
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Clearing first makes the update change only IS_PENDING, and setting it to 0
                // publishes the finished file to other apps.
                contentValues.clear()
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                contentResolver.update(uri, contentValues, null, null)
            }

            Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            // Any exception from opening, writing or updating ends here with its message in a
            // toast.
            Toast.makeText(context, "保存出错：${e.message}", Toast.LENGTH_SHORT).show()
        }
    }
}
