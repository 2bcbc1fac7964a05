/*
 * Declares the bindable state, view references and factories for the reader's bottom bar layout
 * appbar_reader_bottom. Four nullable variables are public fields with getters: a page color, a
 * text color, a Boolean flag and a ViewEvent. Each setter is abstract, so a concrete subclass
 * decides how a change reaches the views. The views form six groups, each a ConstraintLayout
 * container with an icon and a text, plus two standalone text views, all final and set once in the
 * constructor. The inflate and bind overloads all end in data binding library calls for this
 * layout, with the shorter forms filling in the default DataBindingComponent.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AppbarReaderBottomBinding extends ViewDataBinding {

    /**
     * Public so binding code can read it directly; the getter returns null until a value is set.
     */
    @Bindable
    public Integer mMenuPageColor;
    public abstract void setMenuPageColor(@Nullable java.lang.Integer MenuPageColor);
    @Nullable
    public java.lang.Integer getMenuPageColor() {
        return mMenuPageColor;
    }

    /**
     * Nullable like the page color, so any code reading it has to handle an unset value.
     */
    @Bindable
    public Integer mMenuTextColor;
    public abstract void setMenuTextColor(@Nullable java.lang.Integer MenuTextColor);
    @Nullable
    public java.lang.Integer getMenuTextColor() {
        return mMenuTextColor;
    }

    /**
     * A boxed Boolean, so the unset state is null rather than false; the getter returns it exactly
     * as stored.
     */
    @Bindable
    public Boolean mShowText;
    public abstract void setShowText(@Nullable java.lang.Boolean ShowText);
    @Nullable
    public java.lang.Boolean getShowText() {
        return mShowText;
    }

    /**
     * The click target for this bar; it stays null until set.
     */
    @Bindable
    public com.briletec.libapparch.ui.bind.ViewEvent mViewEvent;
    public abstract void setViewEvent(@Nullable com.briletec.libapparch.ui.bind.ViewEvent ViewEvent);
    @Nullable
    public com.briletec.libapparch.ui.bind.ViewEvent getViewEvent() {
        return mViewEvent;
    }

    /**
     * Each menu group has three fields in the same pattern (container, icon, text); the groups
     * follow for catalog, night, refresh, settings and transcode.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout menuBookmark;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView menuBookmarkIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView menuBookmarkText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout menuCatalog;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView menuCatalogIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView menuCatalogText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout menuNight;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView menuNightIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView menuNightText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout menuRefresh;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView menuRefreshIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView menuRefreshText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout menuSettings;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView menuSettingsIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView menuSettingsText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout menuTranscode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView menuTranscodeIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView menuTranscodeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleSpace;
    /**
     * Parameters run in field order, and many of them share a type. A subclass that passes two
     * views in swapped order still compiles, but the fields then point at the wrong widgets.
     */
    public AppbarReaderBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout menuBookmark
        , androidx.appcompat.widget.AppCompatImageView menuBookmarkIcon
        , androidx.appcompat.widget.AppCompatTextView menuBookmarkText
        , androidx.constraintlayout.widget.ConstraintLayout menuCatalog
        , androidx.appcompat.widget.AppCompatImageView menuCatalogIcon
        , androidx.appcompat.widget.AppCompatTextView menuCatalogText
        , androidx.constraintlayout.widget.ConstraintLayout menuNight
        , androidx.appcompat.widget.AppCompatImageView menuNightIcon
        , androidx.appcompat.widget.AppCompatTextView menuNightText
        , androidx.constraintlayout.widget.ConstraintLayout menuRefresh
        , androidx.appcompat.widget.AppCompatImageView menuRefreshIcon
        , androidx.appcompat.widget.AppCompatTextView menuRefreshText
        , androidx.constraintlayout.widget.ConstraintLayout menuSettings
        , androidx.appcompat.widget.AppCompatImageView menuSettingsIcon
        , androidx.appcompat.widget.AppCompatTextView menuSettingsText
        , androidx.constraintlayout.widget.ConstraintLayout menuTranscode
        , androidx.appcompat.widget.AppCompatImageView menuTranscodeIcon
        , androidx.appcompat.widget.AppCompatTextView menuTranscodeText
        , androidx.appcompat.widget.AppCompatTextView title
        , androidx.appcompat.widget.AppCompatTextView titleSpace
    ) {
        // The base class must be built first; the local field count is handed on to
        // ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.menuBookmark = menuBookmark;
        this.menuBookmarkIcon = menuBookmarkIcon;
        this.menuBookmarkText = menuBookmarkText;
        this.menuCatalog = menuCatalog;
        this.menuCatalogIcon = menuCatalogIcon;
        this.menuCatalogText = menuCatalogText;
        this.menuNight = menuNight;
        this.menuNightIcon = menuNightIcon;
        this.menuNightText = menuNightText;
        this.menuRefresh = menuRefresh;
        this.menuRefreshIcon = menuRefreshIcon;
        this.menuRefreshText = menuRefreshText;
        this.menuSettings = menuSettings;
        this.menuSettingsIcon = menuSettingsIcon;
        this.menuSettingsText = menuSettingsText;
        this.menuTranscode = menuTranscode;
        this.menuTranscodeIcon = menuTranscodeIcon;
        this.menuTranscodeText = menuTranscodeText;
        this.title = title;
        this.titleSpace = titleSpace;
    }
    @NonNull
    public static AppbarReaderBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; attachToRoot controls whether the inflated layout is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppbarReaderBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates appbar_reader_bottom through the library, which creates the binding for it.
        return ViewDataBinding.<AppbarReaderBottomBinding>inflateInternal(inflater, com.rendalin.miiread.R.layout.appbar_reader_bottom, root, attachToRoot, component);
    }
    @NonNull
    public static AppbarReaderBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppbarReaderBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the result is returned unattached.
        return ViewDataBinding.<AppbarReaderBottomBinding>inflateInternal(inflater, com.rendalin.miiread.R.layout.appbar_reader_bottom, null, false, component);
    }
    public static AppbarReaderBottomBinding bind(@NonNull View view) {
        // Uses the default component to look up the binding for an already inflated view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AppbarReaderBottomBinding bind(@NonNull View view, @Nullable Object component) {
        // The library lookup for appbar_reader_bottom is cast to this type.
        return (AppbarReaderBottomBinding)bind(component, view, com.rendalin.miiread.R.layout.appbar_reader_bottom);
    }
}
