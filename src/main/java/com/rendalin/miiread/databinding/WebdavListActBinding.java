/*
 * Declares the typed handle to the views of the webdav_list_act layout. Each public final field
 * holds one view from the inflated tree, supplied once through the constructor by a generated
 * subclass. Callers get an instance either by inflating the layout through the inflate overloads
 * or by wrapping an already-inflated root with bind. The non-deprecated overloads forward to the
 * deprecated ones with the default binding component.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.views.UIRecyclerView;

public abstract class WebdavListActBinding extends ViewDataBinding {
    /**
     * Fields are assigned only in the constructor. The non-null annotations mean the subclass must
     * supply a view for each of them.
     */
    @NonNull
    public final View actionCover;
    @NonNull
    public final AppCompatTextView addWebdav;
    @NonNull
    public final FrameLayout appbar;
    @NonNull
    public final AppCompatImageView boxLogo;
    @NonNull
    public final ConstraintLayout emptyView;
    @NonNull
    public final FloatingActionButton fabUse;
    @NonNull
    public final AppCompatImageView icAdd;
    @NonNull
    public final AppCompatImageView jianguoyunLogo;
    @NonNull
    public final ConstraintLayout llContent;
    @NonNull
    public final UIRecyclerView recyclerView;
    @NonNull
    public final View topShadow;
    @NonNull
    public final AppCompatTextView webdavDesc;
    /**
     * Parameters after _localFieldCount follow the same alphabetical order as the fields. The
     * subclass passes its bindings array slots in exactly this order, so adding or removing a view
     * means changing both lists in step.
     */
    public WebdavListActBinding(Object _bindingComponent, View _root, int _localFieldCount, View actionCover,
        AppCompatTextView addWebdav, FrameLayout appbar, AppCompatImageView boxLogo,
        ConstraintLayout emptyView, FloatingActionButton fabUse, AppCompatImageView icAdd,
        AppCompatImageView jianguoyunLogo, ConstraintLayout llContent, UIRecyclerView recyclerView,
        View topShadow, AppCompatTextView webdavDesc) {
        // _localFieldCount tells ViewDataBinding how many observable slots to allocate for change
        // tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionCover = actionCover;
        this.addWebdav = addWebdav;
        this.appbar = appbar;
        this.boxLogo = boxLogo;
        this.emptyView = emptyView;
        this.fabUse = fabUse;
        this.icAdd = icAdd;
        this.jianguoyunLogo = jianguoyunLogo;
        this.llContent = llContent;
        this.recyclerView = recyclerView;
        this.topShadow = topShadow;
        this.webdavDesc = webdavDesc;
    }

    @NonNull
    public static WebdavListActBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set globally through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WebdavListActBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it. When
        // attachToRoot is true, the given root also receives the inflated tree.
        return ViewDataBinding.<WebdavListActBinding>inflateInternal(inflater, R.layout.webdav_list_act, root, attachToRoot, component);
    }
    @NonNull
    public static WebdavListActBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so no parent layout params are applied and the returned root view
        // is detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WebdavListActBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<WebdavListActBinding>inflateInternal(inflater, R.layout.webdav_list_act, null, false, component);
    }
    public static WebdavListActBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WebdavListActBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a webdav_list_act inflation. The base bind builds the
        // binding for that layout id, and the cast assumes the result is this type.
        return (WebdavListActBinding)bind(component, view, R.layout.webdav_list_act);
    }
}
