/*
 * Declares the binding for the book_reader_style_act layout, holding six bindable values and final
 * references to the layout's views. The setters are left to a subclass, which decides how a new
 * value reaches the views. The static inflate and bind methods create instances for this layout,
 * and the short forms pass DataBindingUtil's default component to the long forms.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public abstract class BookReaderStyleActBinding extends ViewDataBinding {

    @Bindable
    public Integer mMenuHintColor;
    @Bindable
    public Integer mMenuPageColor;
    @Bindable
    public Integer mMenuTextColor;
    @Bindable
    public Integer mReadTextColor;
    @Bindable
    public Integer mTextColor;
    @Bindable
    public com.briletec.libapparch.ui.bind.ViewEvent mViewEvent;

    @NonNull
    public final AppCompatButton actionDarkIcon;
    @NonNull
    public final AppCompatButton actionMenuPageColor;
    @NonNull
    public final AppCompatButton actionMenuTextColor;
    @NonNull
    public final AppCompatButton actionPageColor;
    @NonNull
    public final AppCompatButton actionPageImage;
    @NonNull
    public final AppCompatButton actionReadTextColor;
    @NonNull
    public final AppCompatButton actionTextColor;
    @NonNull
    public final AppCompatImageView bgImg;
    @NonNull
    public final TextView content1;
    @NonNull
    public final TextView content2;
    @NonNull
    public final TextView content3;
    @NonNull
    public final TextView content4;
    @NonNull
    public final ConstraintLayout contentArea;
    @NonNull
    public final ConstraintLayout menuArea;
    @NonNull
    public final AppCompatTextView menuDelete;
    @NonNull
    public final AppCompatTextView menuSave;
    @NonNull
    public final View statusBar;
    @NonNull
    public final AppCompatEditText styleAuthor;
    @NonNull
    public final AppCompatEditText styleName;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Only stores the views passed in; _localFieldCount goes to ViewDataBinding, which sizes its
     * tracking of observed fields from it.
     */
    public BookReaderStyleActBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton actionDarkIcon
        , AppCompatButton actionMenuPageColor
        , AppCompatButton actionMenuTextColor
        , AppCompatButton actionPageColor
        , AppCompatButton actionPageImage
        , AppCompatButton actionReadTextColor
        , AppCompatButton actionTextColor
        , AppCompatImageView bgImg
        , TextView content1
        , TextView content2
        , TextView content3
        , TextView content4
        , ConstraintLayout contentArea
        , ConstraintLayout menuArea
        , AppCompatTextView menuDelete
        , AppCompatTextView menuSave
        , View statusBar
        , AppCompatEditText styleAuthor
        , AppCompatEditText styleName
        , AppCompatTextView title
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionDarkIcon = actionDarkIcon;
        this.actionMenuPageColor = actionMenuPageColor;
        this.actionMenuTextColor = actionMenuTextColor;
        this.actionPageColor = actionPageColor;
        this.actionPageImage = actionPageImage;
        this.actionReadTextColor = actionReadTextColor;
        this.actionTextColor = actionTextColor;
        this.bgImg = bgImg;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.content4 = content4;
        this.contentArea = contentArea;
        this.menuArea = menuArea;
        this.menuDelete = menuDelete;
        this.menuSave = menuSave;
        this.statusBar = statusBar;
        this.styleAuthor = styleAuthor;
        this.styleName = styleName;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * The setter is abstract so a subclass decides how a new value is applied; the paired getter
     * returns the field as stored, which is null until something is set.
     */
    public abstract void setMenuHintColor(@Nullable Integer MenuHintColor);
    @Nullable
    public Integer getMenuHintColor() {
        return mMenuHintColor;
    }
    public abstract void setMenuPageColor(@Nullable Integer MenuPageColor);
    @Nullable
    public Integer getMenuPageColor() {
        return mMenuPageColor;
    }
    public abstract void setMenuTextColor(@Nullable Integer MenuTextColor);
    @Nullable
    public Integer getMenuTextColor() {
        return mMenuTextColor;
    }
    public abstract void setReadTextColor(@Nullable Integer ReadTextColor);
    @Nullable
    public Integer getReadTextColor() {
        return mReadTextColor;
    }
    public abstract void setTextColor(@Nullable Integer TextColor);
    @Nullable
    public Integer getTextColor() {
        return mTextColor;
    }
    public abstract void setViewEvent(@Nullable com.briletec.libapparch.ui.bind.ViewEvent ViewEvent);
    @Nullable
    public com.briletec.libapparch.ui.bind.ViewEvent getViewEvent() {
        return mViewEvent;
    }

    /**
     * Inflates book_reader_style_act under root, attaching only when attachToRoot is true, with
     * the default binding component.
     */
    @NonNull
    public static BookReaderStyleActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, through the component overload below.
     */
    @NonNull
    public static BookReaderStyleActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static BookReaderStyleActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Long form with an explicit component; inflateInternal inflates the layout id given here and
     * returns its binding.
     */
    @Deprecated
    @NonNull
    public static BookReaderStyleActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.book_reader_style_act, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static BookReaderStyleActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null root and false means the root view's layout params are not resolved
        // against any parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.book_reader_style_act, null, false, component);
    }
    @Deprecated
    public static BookReaderStyleActBinding bind(@NonNull View view, @Nullable Object component) {
        // The shared bind helper uses the layout id to choose the binding, and the result is cast
        // to this type.
        return (BookReaderStyleActBinding)bind(component, view, R.layout.book_reader_style_act);
    }
}
