/*
 * Shows one wallpaper drawable, whose resource ID and title arrive as Intent extras, styles the
 * toolbar and system bars in dark grey and orange, and lets the user save the image to the shared
 * image collection. initView stores the ID in currentImageRes, which both the toolbar's right
 * button and the permission callback read later. A tap checks the version-specific permission. If
 * it is granted, the image is saved at once; otherwise the launcher registered at construction
 * asks for it, and its callback saves on grant or shows a toast on refusal. Saving decodes the
 * resource, inserts a MediaStore row, writes JPEG bytes into it, and on Android 10+ then clears
 * the pending flag.
 */
package com.selvarix.jmttly.image

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import com.selvarix.jmttly.R
import com.selvarix.jmttly.base.EngineToolbarActivity
import com.selvarix.jmttly.databinding.ActivityWallpaperDetailBinding

class WallpaperDetailActivity : EngineToolbarActivity<ActivityWallpaperDetailBinding>(R.layout.activity_wallpaper_detail) {
    
    /**
     * Written only in initView from the Intent, and read at save time, so both save paths use the
     * image that is on screen.
     */
    private var currentImageRes: Int = 0
    // 存储权限请求回调
    private val requestStoragePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // 权限通过，执行保存逻辑
                saveWallpaperToGallery(currentImageRes)
            } else {
                // 权限拒绝，提示用户
                Toast.makeText(this, "未授予存储权限，无法下载图片", Toast.LENGTH_SHORT).show()
            }
        }
    /**
     * Left empty; all setup happens in initView.
     */
    override fun initData() {
    }

    override fun initView() {
        // 使用状态栏库设置状态栏颜色和文字颜色
        statusBarColor(ContextCompat.getColor(this, R.color.color_1F2937))
        darkMode(false)
        
        // 设置导航栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.color_1F2937)
            // ANDing with the flag's inverse clears only the light-navigation-bar bit and keeps
            // every other visibility flag, so the navigation icons stay light on the dark bar.
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }
        
        // 获取传递过来的数据
        // A missing extra gives 0, which skips setImageResource below.
        currentImageRes = intent.getIntExtra(EXTRA_IMAGE_RES, 0)
        val title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        
        // 设置工具栏背景色为深灰色
        actionbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_1F2937))
        
        // 设置返回按钮图标颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // compoundDrawableTintList needs API 23, hence the M check; on older versions the back
            // icon keeps its own colour.
            actionLeft.compoundDrawableTintList = ColorStateList.valueOf(Color.parseColor("#FF7D3C"))
        }
        
        // 设置标题为居中橙色
        actionTitle.setTextColor(Color.parseColor("#FF7D3C"))
        actionTitle.setTextSize(20f)
        actionTitle.setTypeface(null, Typeface.BOLD)
        actionTitle.gravity = Gravity.CENTER
        // Zeroes only the side padding, keeping top and bottom, so the centred text is not pushed
        // off centre by uneven side insets.
        actionTitle.setPadding(0, actionTitle.paddingTop, 0, actionTitle.paddingBottom)
        
        // 设置标题
        this.title = title
        
        // 调整右侧按钮
        actionRight.text = ""
        // getDrawable can return null; the let below then skips the icon, leaving the right button
        // with neither text nor icon but still clickable.
        val downloadIcon = ContextCompat.getDrawable(this, R.mipmap.ic_download)
        downloadIcon?.let { drawable ->
            val wrappedDrawable = DrawableCompat.wrap(drawable).mutate()
            // The drawable is mutated before tinting so the orange tint stays on this copy and
            // does not reach other users of the same resource.
            DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#FF7D3C"))
            actionRight.setCompoundDrawablesWithIntrinsicBounds(null, null, wrappedDrawable, null)
        }
        // The permission is checked again on every tap, because it can be revoked while the screen
        // is open.
        actionRight.setOnClickListener {
            // 执行下载动作
            if (hasStoragePermission()) {
                saveWallpaperToGallery(currentImageRes)
            } else {
                requestStoragePermission()
            }
        }
        
        // 设置图片
        if (currentImageRes != 0) {
            binding.ivWallpaper.setImageResource(currentImageRes)
        }
    }
    
    /**
     * 检查是否有存储权限
     */
    private fun hasStoragePermission(): Boolean {
        // This must test the same permission that requestStoragePermission asks for; if the two
        // differed, a granted request would never pass this check and every tap would prompt
        // again.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ 检查媒体权限
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            // Android 13 以下检查存储权限
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * 申请存储权限
     */
    private fun requestStoragePermission() {
        // Uses the same API 33 cutoff as hasStoragePermission, so both always agree on which
        // permission is in play.
        val permissionToRequest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES // Android 13+ 用媒体权限
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE // Android 13 以下用存储权限
        }
        // The result arrives later in the callback registered on requestStoragePermissionLauncher,
        // which calls saveWallpaperToGallery only on grant.
        requestStoragePermissionLauncher.launch(permissionToRequest)
    }
    /**
     * 保存图片到系统相册（Android 10+ 分区存储适配）
     */
    private fun saveWallpaperToGallery(imageResId: Int) {
        // 1. 加载图片资源为Bitmap
        val bitmap = BitmapFactory.decodeResource(resources, imageResId) ?: run {
            // Returns before any MediaStore row exists, so a failed decode leaves nothing behind.
            Toast.makeText(this, "图片资源加载失败", Toast.LENGTH_SHORT).show()
            return
        }

        // 2. 生成唯一文件名（时间戳+扩展名）
        val fileName = "wallpaper_${System.currentTimeMillis()}.jpg"

        // 3. 构建MediaStore相册记录
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName) // 文件名
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg") // MIME类型
            // Android 10+ 存储到Pictures目录（公共相册目录）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Only on API 29+ is the folder set to a subfolder of Pictures; older versions
                // send no path column.
                put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/Jumang") // 自定义子目录
                // Keeps the new entry hidden from other apps until step 6 clears the flag.
                put(MediaStore.MediaColumns.IS_PENDING, 1) // 标记为待写入状态
            }
        }

        // 4. 插入数据到MediaStore，获取文件Uri
        val imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            ?: run {
                // insert gives null when the provider rejects the row, and at that point nothing
                // has been written.
                Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show()
                return
            }

        // Catches exceptions from opening the stream, writing, or the final update, and reports
        // them as a toast instead of crashing.
        try {
            // 5. 写入图片数据到Uri
            contentResolver.openOutputStream(imageUri)?.use { outputStream ->
                val success = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                // compress at quality 100 returns false if encoding fails; use still closes the
                // stream on this early return.
                if (!success) {
                    Toast.makeText(this, "图片压缩失败", Toast.LENGTH_SHORT).show()
                    return
                }
            } ?: run {
                Toast.makeText(this, "打开输出流失败", Toast.LENGTH_SHORT).show()
                return
            }

            // 6. 标记文件写入完成（Android 10+ 需手动解除IS_PENDING）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues().apply {
                    // Setting the flag to 0 publishes the finished file so the gallery can see it.
                    put(MediaStore.Images.Media.IS_PENDING, 0)
                    contentResolver.update(imageUri, this, null, null)
                }
            }

            // 7. 保存成功提示
            Toast.makeText(this, "图片已保存到相册", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(this, "保存出错：${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * start is the only place the extras are built; the keys are private, so other callers must go
     * through it to match what initView reads.
     */
    companion object {
        private const val EXTRA_IMAGE_RES = "extra_image_res"
        private const val EXTRA_TITLE = "extra_title"

        @JvmStatic
        fun start(context: Context, imageRes: Int, title: String) {
            val intent = Intent(context, WallpaperDetailActivity::class.java).apply {
                putExtra(EXTRA_IMAGE_RES, imageRes)
                putExtra(EXTRA_TITLE, title)
            }
            context.startActivity(intent)
        }
    }
}
