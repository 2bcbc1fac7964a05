/*
 * Binds the about_act layout to a view object that holds a reference to each of its named views,
 * plus a bindable ViewEvent slot. Callers get an instance from one of the static inflate methods,
 * or from bind on a view tree that has already been inflated. Both paths resolve the layout
 * through ViewDataBinding with R.layout.about_act. A concrete subclass, obtained through the
 * data-binding component machinery, fills every final view field through the constructor. That
 * subclass also implements setViewEvent.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

/**
 * Every view field is final and set once in the constructor. A maintainer who adds or removes a
 * view must change the field list, the constructor parameters and the subclass's argument list
 * together.
 */
public abstract class AboutActBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView agreement;

  @NonNull
  public final AppCompatImageView agreementIcon;

  @NonNull
  public final TextView agreementLabel;

  @NonNull
  public final FrameLayout appbar;

  @NonNull
  public final AppCompatImageView disclaimer;

  @NonNull
  public final AppCompatImageView disclaimerIcon;

  @NonNull
  public final TextView disclaimerLabel;

  @NonNull
  public final AppCompatImageView email;

  @NonNull
  public final AppCompatImageView emailIcon;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout lAgreement;

  @NonNull
  public final LinearLayout lBaseinfo;

  @NonNull
  public final ConstraintLayout lCheckupdate;

  @NonNull
  public final ConstraintLayout lDisclaimer;

  @NonNull
  public final ConstraintLayout lEmail;

  @NonNull
  public final LinearLayout lExtrainfo;

  @NonNull
  public final ConstraintLayout lPrivacy;

  @NonNull
  public final ConstraintLayout lQq;

  @NonNull
  public final ConstraintLayout lRightsAppeal;

  @NonNull
  public final ConstraintLayout lShare;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final AppCompatImageView privacy;

  @NonNull
  public final AppCompatImageView privacyIcon;

  @NonNull
  public final TextView privacyLabel;

  @NonNull
  public final AppCompatImageView qqGroup;

  @NonNull
  public final AppCompatImageView qqGroupIcon;

  @NonNull
  public final TextView qqGroupLabel;

  @NonNull
  public final AppCompatImageView rightAppeal;

  @NonNull
  public final AppCompatImageView rightsAppealIcon;

  @NonNull
  public final TextView rightsAppealLabel;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final TextView shareLabel;

  @NonNull
  public final TextView tvAppSummary;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final AppCompatImageView upgrade;

  @NonNull
  public final AppCompatImageView upgradeIcon;

  @NonNull
  public final TextView upgradeLabel;

  /**
   * Holds the event handler last passed to setViewEvent. getViewEvent reads it directly, so it is
   * null until a handler is set.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * The parameter order is positional. The subclass casts its bindings array slots into exactly
   * this sequence, so reordering parameters here silently assigns the wrong views to fields.
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its observed-field tracking from
   * it.
   */
  public AboutActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView agreement, AppCompatImageView agreementIcon, TextView agreementLabel,
      FrameLayout appbar, AppCompatImageView disclaimer, AppCompatImageView disclaimerIcon,
      TextView disclaimerLabel, AppCompatImageView email, AppCompatImageView emailIcon,
      TextView emailLabel, AppCompatImageView icon, ConstraintLayout lAgreement,
      LinearLayout lBaseinfo, ConstraintLayout lCheckupdate, ConstraintLayout lDisclaimer,
      ConstraintLayout lEmail, LinearLayout lExtrainfo, ConstraintLayout lPrivacy,
      ConstraintLayout lQq, ConstraintLayout lRightsAppeal, ConstraintLayout lShare,
      ConstraintLayout llContent, AppCompatImageView privacy, AppCompatImageView privacyIcon,
      TextView privacyLabel, AppCompatImageView qqGroup, AppCompatImageView qqGroupIcon,
      TextView qqGroupLabel, AppCompatImageView rightAppeal, AppCompatImageView rightsAppealIcon,
      TextView rightsAppealLabel, AppCompatImageView share, AppCompatImageView shareIcon,
      TextView shareLabel, TextView tvAppSummary, TextView tvVersion, AppCompatImageView upgrade,
      AppCompatImageView upgradeIcon, TextView upgradeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.agreementIcon = agreementIcon;
    this.agreementLabel = agreementLabel;
    this.appbar = appbar;
    this.disclaimer = disclaimer;
    this.disclaimerIcon = disclaimerIcon;
    this.disclaimerLabel = disclaimerLabel;
    this.email = email;
    this.emailIcon = emailIcon;
    this.emailLabel = emailLabel;
    this.icon = icon;
    this.lAgreement = lAgreement;
    this.lBaseinfo = lBaseinfo;
    this.lCheckupdate = lCheckupdate;
    this.lDisclaimer = lDisclaimer;
    this.lEmail = lEmail;
    this.lExtrainfo = lExtrainfo;
    this.lPrivacy = lPrivacy;
    this.lQq = lQq;
    this.lRightsAppeal = lRightsAppeal;
    this.lShare = lShare;
    this.llContent = llContent;
    this.privacy = privacy;
    this.privacyIcon = privacyIcon;
    this.privacyLabel = privacyLabel;
    this.qqGroup = qqGroup;
    this.qqGroupIcon = qqGroupIcon;
    this.qqGroupLabel = qqGroupLabel;
    this.rightAppeal = rightAppeal;
    this.rightsAppealIcon = rightsAppealIcon;
    this.rightsAppealLabel = rightsAppealLabel;
    this.share = share;
    this.shareIcon = shareIcon;
    this.shareLabel = shareLabel;
    this.tvAppSummary = tvAppSummary;
    this.tvVersion = tvVersion;
    this.upgrade = upgrade;
    this.upgradeIcon = upgradeIcon;
    this.upgradeLabel = upgradeLabel;
  }

  /**
   * Left to the subclass, which decides whether storing the handler also schedules a rebind.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  /**
   * Uses the process-wide default binding component. When attachToRoot is true the inflated tree
   * is added to root. When it is false, root only supplies layout parameters.
   */
  @NonNull
  public static AboutActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, through the deprecated two-argument overload
   * and the default component.
   */
  @NonNull
  public static AboutActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here. inflateInternal inflates R.layout.about_act and returns the
   * binding attached to the new root view.
   */
  @Deprecated
  @NonNull
  public static AboutActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AboutActBinding>inflateInternal(inflater, R.layout.about_act, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AboutActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AboutActBinding>inflateInternal(inflater, R.layout.about_act, null, false, component);
  }

  /**
   * Wraps an existing view tree that must come from about_act, using the default component.
   */
  public static AboutActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutActBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for this layout id. The cast succeeds only when the
    // view tree came from about_act.
    return (AboutActBinding)bind(component, view, R.layout.about_act);
  }
}
