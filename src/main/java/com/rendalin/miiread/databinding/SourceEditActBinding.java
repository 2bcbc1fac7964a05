/*
 * Holds typed references to the views of the source_edit_act layout, so callers reach each one
 * without looking it up by id: an app bar frame, a ConstraintLayout, a ScrollView, and 28
 * AppCompatEditText fields paired with 28 UITextInputLayout fields that share the same suffixes.
 * The class is abstract, and a concrete subclass hands every view to the long constructor, which
 * stores each in the matching final field. Callers get an instance through inflate, which builds
 * the view tree from the layout resource, or through bind, which attaches to a tree that already
 * exists. Both paths go through ViewDataBinding, using either the default binding component or one
 * the caller supplies.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.views.UITextInputLayout;

public abstract class SourceEditActBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appbar;

  /**
   * Only the reference is kept; this class sets no properties on the ConstraintLayout itself.
   */
  @NonNull
  public final ConstraintLayout llContent;

  /**
   * The ScrollView is exposed as a field so callers can scroll it directly.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * First of 28 AppCompatEditText fields, ordered by suffix: the BookSource, HttpUserAgent and
   * LoginUrl entries, then the Rule entries. Each has a UITextInputLayout twin further down with
   * the same suffix.
   */
  @NonNull
  public final AppCompatEditText tieBookSourceGroup;

  @NonNull
  public final AppCompatEditText tieBookSourceName;

  @NonNull
  public final AppCompatEditText tieBookSourceUrl;

  @NonNull
  public final AppCompatEditText tieHttpUserAgent;

  @NonNull
  public final AppCompatEditText tieLoginUrl;

  @NonNull
  public final AppCompatEditText tieRuleBookAuthor;

  @NonNull
  public final AppCompatEditText tieRuleBookContent;

  @NonNull
  public final AppCompatEditText tieRuleBookKind;

  @NonNull
  public final AppCompatEditText tieRuleBookLastChapter;

  @NonNull
  public final AppCompatEditText tieRuleBookName;

  @NonNull
  public final AppCompatEditText tieRuleBookUrlPattern;

  @NonNull
  public final AppCompatEditText tieRuleChapterList;

  @NonNull
  public final AppCompatEditText tieRuleChapterListUrl;

  /**
   * A separate field from tieRuleChapterListUrl; the two differ only by the Next suffix and are
   * easy to mix up when editing.
   */
  @NonNull
  public final AppCompatEditText tieRuleChapterListUrlNext;

  @NonNull
  public final AppCompatEditText tieRuleChapterName;

  @NonNull
  public final AppCompatEditText tieRuleContentUrl;

  /**
   * Likewise distinct from tieRuleContentUrl, differing only by the Next suffix.
   */
  @NonNull
  public final AppCompatEditText tieRuleContentUrlNext;

  @NonNull
  public final AppCompatEditText tieRuleCoverUrl;

  @NonNull
  public final AppCompatEditText tieRuleFindUrl;

  @NonNull
  public final AppCompatEditText tieRuleIntroduce;

  @NonNull
  public final AppCompatEditText tieRuleSearchAuthor;

  @NonNull
  public final AppCompatEditText tieRuleSearchCoverUrl;

  @NonNull
  public final AppCompatEditText tieRuleSearchKind;

  @NonNull
  public final AppCompatEditText tieRuleSearchLastChapter;

  @NonNull
  public final AppCompatEditText tieRuleSearchList;

  @NonNull
  public final AppCompatEditText tieRuleSearchName;

  @NonNull
  public final AppCompatEditText tieRuleSearchNoteUrl;

  /**
   * Last of the edit text fields; the UITextInputLayout group that follows repeats the same 28
   * suffixes in the same order.
   */
  @NonNull
  public final AppCompatEditText tieRuleSearchUrl;

  /**
   * The UITextInputLayout fields mirror the edit texts one to one, so code that works on a field
   * pair must look up both members under the same suffix.
   */
  @NonNull
  public final UITextInputLayout tilBookSourceGroup;

  @NonNull
  public final UITextInputLayout tilBookSourceName;

  @NonNull
  public final UITextInputLayout tilBookSourceUrl;

  @NonNull
  public final UITextInputLayout tilHttpUserAgent;

  @NonNull
  public final UITextInputLayout tilLoginUrl;

  @NonNull
  public final UITextInputLayout tilRuleBookAuthor;

  @NonNull
  public final UITextInputLayout tilRuleBookContent;

  @NonNull
  public final UITextInputLayout tilRuleBookKind;

  @NonNull
  public final UITextInputLayout tilRuleBookLastChapter;

  @NonNull
  public final UITextInputLayout tilRuleBookName;

  @NonNull
  public final UITextInputLayout tilRuleBookUrlPattern;

  @NonNull
  public final UITextInputLayout tilRuleChapterList;

  @NonNull
  public final UITextInputLayout tilRuleChapterListUrl;

  @NonNull
  public final UITextInputLayout tilRuleChapterListUrlNext;

  @NonNull
  public final UITextInputLayout tilRuleChapterName;

  @NonNull
  public final UITextInputLayout tilRuleContentUrl;

  @NonNull
  public final UITextInputLayout tilRuleContentUrlNext;

  @NonNull
  public final UITextInputLayout tilRuleCoverUrl;

  @NonNull
  public final UITextInputLayout tilRuleFindUrl;

  @NonNull
  public final UITextInputLayout tilRuleIntroduce;

  @NonNull
  public final UITextInputLayout tilRuleSearchAuthor;

  @NonNull
  public final UITextInputLayout tilRuleSearchCoverUrl;

  @NonNull
  public final UITextInputLayout tilRuleSearchKind;

  @NonNull
  public final UITextInputLayout tilRuleSearchLastChapter;

  @NonNull
  public final UITextInputLayout tilRuleSearchList;

  @NonNull
  public final UITextInputLayout tilRuleSearchName;

  @NonNull
  public final UITextInputLayout tilRuleSearchNoteUrl;

  /**
   * Last UITextInputLayout field; the constructor lists its parameters in the same order as these
   * declarations.
   */
  @NonNull
  public final UITextInputLayout tilRuleSearchUrl;

  /**
   * The parameter order must match the order the subclass reads its views in. Many parameters
   * share a type, so swapping two of them still compiles but binds the wrong view to a field.
   */
  public SourceEditActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appbar, ConstraintLayout llContent, ScrollView scrollView,
      AppCompatEditText tieBookSourceGroup, AppCompatEditText tieBookSourceName,
      AppCompatEditText tieBookSourceUrl, AppCompatEditText tieHttpUserAgent,
      AppCompatEditText tieLoginUrl, AppCompatEditText tieRuleBookAuthor,
      AppCompatEditText tieRuleBookContent, AppCompatEditText tieRuleBookKind,
      AppCompatEditText tieRuleBookLastChapter, AppCompatEditText tieRuleBookName,
      AppCompatEditText tieRuleBookUrlPattern, AppCompatEditText tieRuleChapterList,
      AppCompatEditText tieRuleChapterListUrl, AppCompatEditText tieRuleChapterListUrlNext,
      AppCompatEditText tieRuleChapterName, AppCompatEditText tieRuleContentUrl,
      AppCompatEditText tieRuleContentUrlNext, AppCompatEditText tieRuleCoverUrl,
      AppCompatEditText tieRuleFindUrl, AppCompatEditText tieRuleIntroduce,
      AppCompatEditText tieRuleSearchAuthor, AppCompatEditText tieRuleSearchCoverUrl,
      AppCompatEditText tieRuleSearchKind, AppCompatEditText tieRuleSearchLastChapter,
      AppCompatEditText tieRuleSearchList, AppCompatEditText tieRuleSearchName,
      AppCompatEditText tieRuleSearchNoteUrl, AppCompatEditText tieRuleSearchUrl,
      UITextInputLayout tilBookSourceGroup, UITextInputLayout tilBookSourceName,
      UITextInputLayout tilBookSourceUrl, UITextInputLayout tilHttpUserAgent,
      UITextInputLayout tilLoginUrl, UITextInputLayout tilRuleBookAuthor,
      UITextInputLayout tilRuleBookContent, UITextInputLayout tilRuleBookKind,
      UITextInputLayout tilRuleBookLastChapter, UITextInputLayout tilRuleBookName,
      UITextInputLayout tilRuleBookUrlPattern, UITextInputLayout tilRuleChapterList,
      UITextInputLayout tilRuleChapterListUrl, UITextInputLayout tilRuleChapterListUrlNext,
      UITextInputLayout tilRuleChapterName, UITextInputLayout tilRuleContentUrl,
      UITextInputLayout tilRuleContentUrlNext, UITextInputLayout tilRuleCoverUrl,
      UITextInputLayout tilRuleFindUrl, UITextInputLayout tilRuleIntroduce,
      UITextInputLayout tilRuleSearchAuthor, UITextInputLayout tilRuleSearchCoverUrl,
      UITextInputLayout tilRuleSearchKind, UITextInputLayout tilRuleSearchLastChapter,
      UITextInputLayout tilRuleSearchList, UITextInputLayout tilRuleSearchName,
      UITextInputLayout tilRuleSearchNoteUrl, UITextInputLayout tilRuleSearchUrl) {
    // The binding component is typed as Object here, and _localFieldCount sets how many observable
    // local fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one argument into the same-named field, so no field is left unset.
    this.appbar = appbar;
    this.llContent = llContent;
    this.scrollView = scrollView;
    this.tieBookSourceGroup = tieBookSourceGroup;
    this.tieBookSourceName = tieBookSourceName;
    this.tieBookSourceUrl = tieBookSourceUrl;
    this.tieHttpUserAgent = tieHttpUserAgent;
    this.tieLoginUrl = tieLoginUrl;
    this.tieRuleBookAuthor = tieRuleBookAuthor;
    this.tieRuleBookContent = tieRuleBookContent;
    this.tieRuleBookKind = tieRuleBookKind;
    this.tieRuleBookLastChapter = tieRuleBookLastChapter;
    this.tieRuleBookName = tieRuleBookName;
    this.tieRuleBookUrlPattern = tieRuleBookUrlPattern;
    this.tieRuleChapterList = tieRuleChapterList;
    this.tieRuleChapterListUrl = tieRuleChapterListUrl;
    this.tieRuleChapterListUrlNext = tieRuleChapterListUrlNext;
    this.tieRuleChapterName = tieRuleChapterName;
    this.tieRuleContentUrl = tieRuleContentUrl;
    this.tieRuleContentUrlNext = tieRuleContentUrlNext;
    this.tieRuleCoverUrl = tieRuleCoverUrl;
    this.tieRuleFindUrl = tieRuleFindUrl;
    this.tieRuleIntroduce = tieRuleIntroduce;
    this.tieRuleSearchAuthor = tieRuleSearchAuthor;
    this.tieRuleSearchCoverUrl = tieRuleSearchCoverUrl;
    this.tieRuleSearchKind = tieRuleSearchKind;
    this.tieRuleSearchLastChapter = tieRuleSearchLastChapter;
    this.tieRuleSearchList = tieRuleSearchList;
    this.tieRuleSearchName = tieRuleSearchName;
    this.tieRuleSearchNoteUrl = tieRuleSearchNoteUrl;
    this.tieRuleSearchUrl = tieRuleSearchUrl;
    this.tilBookSourceGroup = tilBookSourceGroup;
    this.tilBookSourceName = tilBookSourceName;
    this.tilBookSourceUrl = tilBookSourceUrl;
    this.tilHttpUserAgent = tilHttpUserAgent;
    this.tilLoginUrl = tilLoginUrl;
    this.tilRuleBookAuthor = tilRuleBookAuthor;
    this.tilRuleBookContent = tilRuleBookContent;
    this.tilRuleBookKind = tilRuleBookKind;
    this.tilRuleBookLastChapter = tilRuleBookLastChapter;
    this.tilRuleBookName = tilRuleBookName;
    this.tilRuleBookUrlPattern = tilRuleBookUrlPattern;
    this.tilRuleChapterList = tilRuleChapterList;
    this.tilRuleChapterListUrl = tilRuleChapterListUrl;
    this.tilRuleChapterListUrlNext = tilRuleChapterListUrlNext;
    this.tilRuleChapterName = tilRuleChapterName;
    this.tilRuleContentUrl = tilRuleContentUrl;
    this.tilRuleContentUrlNext = tilRuleContentUrlNext;
    this.tilRuleCoverUrl = tilRuleCoverUrl;
    this.tilRuleFindUrl = tilRuleFindUrl;
    this.tilRuleIntroduce = tilRuleIntroduce;
    this.tilRuleSearchAuthor = tilRuleSearchAuthor;
    this.tilRuleSearchCoverUrl = tilRuleSearchCoverUrl;
    this.tilRuleSearchKind = tilRuleSearchKind;
    this.tilRuleSearchLastChapter = tilRuleSearchLastChapter;
    this.tilRuleSearchList = tilRuleSearchList;
    this.tilRuleSearchName = tilRuleSearchName;
    this.tilRuleSearchNoteUrl = tilRuleSearchNoteUrl;
    this.tilRuleSearchUrl = tilRuleSearchUrl;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root. When it is false, root only
   * supplies layout parameters, following LayoutInflater rules.
   */
  @NonNull
  public static SourceEditActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default, which may be null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that accepts an explicit binding component as Object; the non-deprecated overloads
   * route through it with the default component.
   */
  @Deprecated
  @NonNull
  public static SourceEditActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.source_edit_act and returns the binding built for it, typed as
    // SourceEditActBinding.
    return ViewDataBinding.<SourceEditActBinding>inflateInternal(inflater, R.layout.source_edit_act, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static SourceEditActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SourceEditActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, layout parameters declared on the layout's top
    // element are not resolved against any parent.
    return ViewDataBinding.<SourceEditActBinding>inflateInternal(inflater, R.layout.source_edit_act, null, false, component);
  }

  /**
   * Binds to a view tree that is already inflated, using the default binding component.
   */
  public static SourceEditActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SourceEditActBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding keyed to R.layout.source_edit_act; the cast narrows
    // it to this type so callers get the typed view fields.
    return (SourceEditActBinding)bind(component, view, R.layout.source_edit_act);
  }
}
