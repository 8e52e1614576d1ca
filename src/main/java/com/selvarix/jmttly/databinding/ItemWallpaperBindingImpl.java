/*
 * Binds a wallpaper card and keeps its texts in step with the item variable. Changes are tracked
 * in mDirtyFlags: setItem sets bit 0x1, invalidateAll sets bit 0x2, and each asks the framework
 * for a rebind. executeBindings then copies the item's title, resolution and view count into the
 * text views and clears the flags. The flags are read and written under the object's lock.
 */
package com.selvarix.jmttly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvarix.jmttly.R;

public class ItemWallpaperBindingImpl extends ItemWallpaperBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_wallpaper, 1);
        sViewsWithIds.put(R.id.iv_download, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_resolution, 4);
        sViewsWithIds.put(R.id.tv_views, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemWallpaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemWallpaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the full-refresh bit, and replaces the all-ones start value;
                // bit 0x1 is the item-changed bit that setItem sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still due, whether it came from invalidateAll or from
            // setItem.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 为变量 item 的 id
        if (1 == variableId) {
            setItem((com.selvarix.jmttly.image.WallpaperItem) variable);
        }
        else {
            // Other ids return false, so a caller that sets variables generically knows this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.selvarix.jmttly.image.WallpaperItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is ORed in rather than assigned, so a pending 0x2 from invalidateAll
            // survives until the bind clears both.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        com.selvarix.jmttly.image.WallpaperItem item = mItem;
        // With a null item the three texts keep whatever they showed before; nothing is cleared.
        if (item != null) {
            this.tvTitle.setText(item.getTitle());
            this.tvResolution.setText(item.getResolution());
            this.tvViews.setText(item.getViewCount());
        }
        synchronized(this) {
            // Clearing after the setText calls keeps hasPendingBindings true until the views hold
            // the item's values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
