/*
 * Loads an image into an ImageView with Glide, and when Glide fails on a String source it retries
 * with a direct OkHttp request. Before loading, a data: URI string becomes its base64-decoded
 * bytes. An http URL under /api/v1/series/…/thumbnail or /api/v1/books/…/pages/ is wrapped in a
 * GlideUrl carrying Accept and X-API-Key headers, and any other value goes to Glide unchanged. The
 * failure listener hands the original string and the Glide target to loadImageWithOkHttp, which
 * fetches and decodes on a background thread and posts the result to the view. That fallback
 * remembers the request that failed and writes to the view only while the target still holds that
 * same request, so a newer load into a reused view is not overwritten.
 */
package com.selvarix.jmttly.comic.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.selvarix.jmttly.R;
import com.selvarix.jmttly.comic.ComicApi;

public class ImageLoadUtil {
    /**
     * Null until the first getInstance call; that call stores the one instance that every later
     * call returns, though both loading methods are static and need no instance.
     */
    private static ImageLoadUtil mInstance;

    private ImageLoadUtil() {
        // 私有构造函数
    }

    public static ImageLoadUtil getInstance() {

        if (mInstance == null) {
            mInstance = new ImageLoadUtil();
        }
        return mInstance;
    }


    /**
     * obj may be a String or any other model Glide accepts. Only String values are rewritten, and
     * only String values get the OkHttp fallback. No placeholder or error drawable is set, so a
     * failed non-String load leaves the view as the clear left it.
     */
    public static void showImgWithDefault(ImageView iv, final Object obj) {
        RequestOptions options = new RequestOptions();
        // dontAnimate drops Glide's transition, so the decoded image is set at once.
        options.dontAnimate();

        // 处理特殊格式的URL，如data:image/格式
        Object processedObj = obj;
        if (obj instanceof String) {
            String url = (String) obj;
            if (url.startsWith("data:")) {
                // 处理data:image/格式，转换为字节数组
                try {
                    // Everything after the first comma is taken as base64, whatever media type or
                    // parameters come before it. For example, in data:image/png;base64,<payload>
                    // only <payload> is decoded, and the resulting byte[] is what Glide loads.
                    int commaIndex = url.indexOf(',');
                    // The comma must be neither the first nor the last character. For "data:," the
                    // comma sits at index 5, and 5 < 6 - 1 fails, so processedObj stays the
                    // original string.
                    if (commaIndex > 0 && commaIndex < url.length() - 1) {
                        String base64Data = url.substring(commaIndex + 1);
                        processedObj = android.util.Base64.decode(base64Data, android.util.Base64.DEFAULT);
                    }
                } catch (Exception e) {
                    // 如果解析失败，使用原始URL
                    e.printStackTrace();
                }
            } else if (url.startsWith("http")) {
                // 检查是否是需要API密钥的图片URL
                boolean shouldUseHeaders = false;
                if (url.contains("/api/v1/series/") && url.endsWith("/thumbnail")) {
                    shouldUseHeaders = true;
                } else if (url.contains("/api/v1/books/") && url.contains("/pages/")) {
                    shouldUseHeaders = true;
                }
                
                // The GlideUrl carries the headers into Glide's network fetch; the URL string
                // itself is unchanged.
                if (shouldUseHeaders) {
                    // 使用GlideUrl添加API密钥请求头
                    processedObj = new GlideUrl(url,
                            new LazyHeaders.Builder()
                                    .addHeader("Accept", "*/*")
                                    .addHeader("X-API-Key", "YOUR_API_KEY")
                                    .build());
                }
            }
        }

        // 清除之前的图片，避免显示错误的图片
        Glide.with(iv.getContext()).clear(iv);

        // The view is cleared just before this, so an earlier request, its OkHttp retry included,
        // cannot finish into it after this one starts.
        Glide.with(iv.getContext())
                .load(processedObj)
                .apply(options)

                .listener(new RequestListener<Drawable>() {
                    // Runs once Glide has given up on this request. The fallback gets obj, not
                    // processedObj, so a data: string reaches OkHttp as it is; Request.Builder.url
                    // rejects that scheme and the fallback's catch posts the app icon. Returning
                    // true marks the failure as handled, so Glide does not run the target's own
                    // failure handling.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // 详细记录加载失败的原因
                        android.util.Log.w("ImageLoadUtil", "图片加载失败: " + model + ", 错误: " + (e != null ? e.getMessage() : "未知错误"));
                        
                        // 尝试使用OkHttp作为备选方案
                        if (obj instanceof String) {
                            // The target goes along so the fallback can tell whether this view has
                            // moved on to another request.
                            loadImageWithOkHttp((String) obj, iv, target);
                        }
                        
                        // 不设置默认图，避免显示错误的图片
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // 记录图片加载成功
                        android.util.Log.d("ImageLoadUtil", "图片加载成功: " + model);
                        // Returning false lets Glide set the drawable on the view as usual.
                        return false;
                    }
                })
                .into(iv);
    }

    /**
     * Runs on a new thread with 10 s connect and read timeouts and a new client per call. Every
     * failure path posts R.mipmap.ic_app to the view instead, unless the view has been given
     * another request (target's) since this one failed.
     */
    private static void loadImageWithOkHttp(String imageUrl, ImageView imageView, Target<Drawable> target) {
        android.util.Log.d("ImageLoadUtil", "尝试使用OkHttp加载图片: " + imageUrl);
        // Captured on the calling thread before the worker starts. A clear or a new Glide load on
        // this view replaces the target's request, and each posted block below compares against
        // this value to spot a stale result.
        final com.bumptech.glide.request.Request failedRequest = target.getRequest();
        
        new Thread(() -> {
            try {
                okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder()
                        .connectTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
                        .readTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
                        .build();
                
                okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                        .url(imageUrl)
                        .addHeader("Accept", "*/*");
                // The API key goes to the comic server alone, never to another host.
                if (imageUrl.startsWith(ComicApi.baseUrl + "/")) {
                    builder.addHeader("X-API-Key", "YOUR_API_KEY");
                }
                okhttp3.Request request = builder.build();
                
                // execute blocks this worker until the response arrives or a timeout fires; a
                // timeout or I/O failure throws into the outer catch.
                okhttp3.Response response = client.newCall(request).execute();
                
                if (response.isSuccessful() && response.body() != null) {
                    // The whole body is read into memory before decoding, with no size limit here.
                    byte[] imageBytes = response.body().bytes();
                    
                    // BitmapFactory解码选项
                    android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
                    // RGB_565 has no alpha channel, so transparent pixels in a PNG or WebP decode
                    // as opaque.
                    options.inPreferredConfig = android.graphics.Bitmap.Config.RGB_565; // 使用RGB_565减少内存使用
                    // With no sampling, pixel memory is width × height × 2 bytes in RGB_565; a
                    // 1000 × 1500 page needs 3,000,000 bytes.
                    options.inSampleSize = 1; // 不进行采样，保持原始尺寸
                    options.inJustDecodeBounds = false; // 确保解码图片内容
                    options.inMutable = true; // Bitmap可变
                    
                    // decodeByteArray returns null when the bytes are not a format it can read,
                    // which leads to the else branch and the app icon.
                    android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
                    
                    if (bitmap != null && !bitmap.isRecycled()) {
                        // The bitmap is handed to the view's UI thread, because View methods must
                        // not be called from this worker.
                        imageView.post(() -> {
                            try {
                                // 检查ImageView是否仍然有效
                                if (imageView.getContext() != null && !bitmap.isRecycled() && target.getRequest() == failedRequest) {
                                    // Set directly, outside Glide, so Glide's caches never hold
                                    // this bitmap.
                                    imageView.setImageBitmap(bitmap);
                                    android.util.Log.d("ImageLoadUtil", "OkHttp图片加载成功: " + imageUrl);
                                } else {
                                    android.util.Log.w("ImageLoadUtil", "ImageView无效或Bitmap已回收: " + imageUrl);
                                    if (!bitmap.isRecycled()) {
                                        bitmap.recycle();
                                    }
                                }
                            } catch (Exception e) {
                                android.util.Log.e("ImageLoadUtil", "设置图片时发生异常: " + imageUrl, e);
                                if (!bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                            }
                        });
                    } else {
                        android.util.Log.w("ImageLoadUtil", "OkHttp无法解码图片或Bitmap已回收: " + imageUrl);
                        imageView.post(() -> {
                            try {
                                // The same request check keeps the icon off a view that has since
                                // started another load.
                                if (target.getRequest() == failedRequest) imageView.setImageResource(R.mipmap.ic_app);
                            } catch (Exception e) {
                                android.util.Log.e("ImageLoadUtil", "设置默认图片时发生异常", e);
                            }
                        });
                    }
                } else {
                    android.util.Log.w("ImageLoadUtil", "OkHttp请求失败: " + response.code() + " - " + imageUrl);
                    imageView.post(() -> {
                        try {
                            if (target.getRequest() == failedRequest) imageView.setImageResource(R.mipmap.ic_app);
                        } catch (Exception e) {
                            android.util.Log.e("ImageLoadUtil", "设置默认图片时发生异常", e);
                        }
                    });
                }
                
                // Reached after either branch. By then the body has already been copied into
                // imageBytes, so closing here does not affect a posted bitmap.
                response.close();
                
            } catch (Exception e) {
                // Covers a URL OkHttp cannot parse, connection failures, timeouts and errors while
                // reading the body.
                android.util.Log.e("ImageLoadUtil", "OkHttp加载图片异常: " + imageUrl, e);
                imageView.post(() -> {
                    try {
                        if (target.getRequest() == failedRequest) imageView.setImageResource(R.mipmap.ic_app);
                    } catch (Exception ex) {
                        android.util.Log.e("ImageLoadUtil", "设置默认图片时发生异常", ex);
                    }
                });
            }
        }).start();
    }



}
