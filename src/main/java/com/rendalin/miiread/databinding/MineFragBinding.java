/*
 * Holds typed references to each view of the mine_frag layout that has an id, plus two bindable
 * variables: a ViewEvent and a MineVModel. A concrete subclass supplies the two abstract setters
 * and the binding pass; this class only stores what it is given. Fields and constructor parameters
 * follow the alphabetical order of the field names. The static inflate and bind helpers all target
 * R.layout.mine_frag, and the ones without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.bookread.work.vmodel.MineVModel;
import com.briletec.libapparch.ui.bind.ViewEvent;
import com.briletec.libapparch.ui.widget.UICardView;
import com.briletec.libappwall.ui.widget.EntryView;

public abstract class MineFragBinding extends ViewDataBinding {
  /**
   * Most entries come as a set of fields sharing a prefix, for example about, aboutIcon and
   * aboutLabel, and each view is stored as its own field.
   */
  @NonNull
  public final AppCompatTextView about;

  @NonNull
  public final AppCompatImageView aboutIcon;

  @NonNull
  public final AppCompatTextView aboutLabel;

  /**
   * adBanner is a FrameLayout and adBannerArea a CardView; this class only keeps references and
   * neither places nor fills them.
   */
  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final CardView adBannerArea;

  @NonNull
  public final AppCompatTextView appStar;

  @NonNull
  public final AppCompatImageView appStarIcon;

  @NonNull
  public final AppCompatTextView appStarLabel;

  /**
   * appWall is an EntryView, the only field of that type here.
   */
  @NonNull
  public final EntryView appWall;

  /**
   * backupRestoreIcon and backupRestoreLabel have no plain backupRestore text view, unlike most
   * sets; the dataBackup and dataRestore RelativeLayouts below each pair with a Btn text view
   * instead.
   */
  @NonNull
  public final AppCompatImageView backupRestoreIcon;

  @NonNull
  public final AppCompatTextView backupRestoreLabel;

  @NonNull
  public final AppCompatTextView cacheTask;

  @NonNull
  public final AppCompatImageView cacheTaskIcon;

  @NonNull
  public final AppCompatTextView cacheTaskLabel;

  @NonNull
  public final AppCompatTextView cloudBackup;

  /**
   * cloudBackupArea is a UICardView, and cloudBackupDesc is the only Desc field.
   */
  @NonNull
  public final UICardView cloudBackupArea;

  @NonNull
  public final AppCompatTextView cloudBackupDesc;

  @NonNull
  public final AppCompatImageView cloudBackupIcon;

  @NonNull
  public final AppCompatTextView cloudBackupLabel;

  @NonNull
  public final RelativeLayout dataBackup;

  @NonNull
  public final AppCompatTextView dataBackupBtn;

  @NonNull
  public final RelativeLayout dataRestore;

  @NonNull
  public final AppCompatTextView dataRestoreBtn;

  @NonNull
  public final AppCompatTextView handbook;

  @NonNull
  public final AppCompatImageView handbookIcon;

  @NonNull
  public final AppCompatTextView handbookLabel;

  /**
   * Thirteen ConstraintLayout item fields share their prefixes with the icon and label sets:
   * about, appStar, backupRestore, cacheTask, cloudBackup, handbook, nightMode, settings, share,
   * skinStyle, sourceFilter, sourceMgr and website.
   */
  @NonNull
  public final ConstraintLayout itemAbout;

  @NonNull
  public final ConstraintLayout itemAppStar;

  @NonNull
  public final ConstraintLayout itemBackupRestore;

  @NonNull
  public final ConstraintLayout itemCacheTask;

  @NonNull
  public final ConstraintLayout itemCloudBackup;

  @NonNull
  public final ConstraintLayout itemHandbook;

  /**
   * itemList is a UICardView, not a ConstraintLayout, despite its item prefix.
   */
  @NonNull
  public final UICardView itemList;

  @NonNull
  public final ConstraintLayout itemNightMode;

  @NonNull
  public final ConstraintLayout itemSettings;

  @NonNull
  public final ConstraintLayout itemShare;

  @NonNull
  public final ConstraintLayout itemSkinStyle;

  @NonNull
  public final ConstraintLayout itemSourceFilter;

  @NonNull
  public final ConstraintLayout itemSourceMgr;

  @NonNull
  public final ConstraintLayout itemWebsite;

  /**
   * nightMode is a SwitchCompat, whereas the first field of the other sets is a text view.
   */
  @NonNull
  public final SwitchCompat nightMode;

  @NonNull
  public final AppCompatImageView nightModeIcon;

  @NonNull
  public final AppCompatTextView nightModeLabel;

  @NonNull
  public final AppCompatTextView settings;

  @NonNull
  public final AppCompatImageView settingsIcon;

  @NonNull
  public final AppCompatTextView settingsLabel;

  @NonNull
  public final AppCompatTextView share;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatTextView shareLabel;

  @NonNull
  public final AppCompatTextView skinStyle;

  @NonNull
  public final AppCompatImageView skinStyleIcon;

  @NonNull
  public final AppCompatTextView skinStyleLabel;

  /**
   * skinStylePure is typed as a plain View, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View skinStylePure;

  @NonNull
  public final AppCompatTextView sourceFilter;

  @NonNull
  public final AppCompatImageView sourceFilterIcon;

  @NonNull
  public final AppCompatTextView sourceFilterLabel;

  @NonNull
  public final AppCompatTextView sourceMgr;

  @NonNull
  public final AppCompatImageView sourceMgrIcon;

  @NonNull
  public final AppCompatTextView sourceMgrLabel;

  @NonNull
  public final AppCompatTextView website;

  @NonNull
  public final AppCompatImageView websiteIcon;

  @NonNull
  public final AppCompatTextView websiteLabel;

  /**
   * Both bindable fields are public and written by the subclass setters; the getters return them
   * unchanged, and they are null until set.
   */
  @Bindable
  public ViewEvent mViewEvent;

  @Bindable
  public MineVModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as is. The 62 views follow in field order and are
   * stored without checks, so a caller that swaps two views of the same type gets them under the
   * wrong names.
   */
  public MineFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView about, AppCompatImageView aboutIcon, AppCompatTextView aboutLabel,
      FrameLayout adBanner, CardView adBannerArea, AppCompatTextView appStar,
      AppCompatImageView appStarIcon, AppCompatTextView appStarLabel, EntryView appWall,
      AppCompatImageView backupRestoreIcon, AppCompatTextView backupRestoreLabel,
      AppCompatTextView cacheTask, AppCompatImageView cacheTaskIcon,
      AppCompatTextView cacheTaskLabel, AppCompatTextView cloudBackup,
      UICardView cloudBackupArea, AppCompatTextView cloudBackupDesc,
      AppCompatImageView cloudBackupIcon, AppCompatTextView cloudBackupLabel,
      RelativeLayout dataBackup, AppCompatTextView dataBackupBtn, RelativeLayout dataRestore,
      AppCompatTextView dataRestoreBtn, AppCompatTextView handbook,
      AppCompatImageView handbookIcon, AppCompatTextView handbookLabel,
      ConstraintLayout itemAbout, ConstraintLayout itemAppStar,
      ConstraintLayout itemBackupRestore, ConstraintLayout itemCacheTask,
      ConstraintLayout itemCloudBackup, ConstraintLayout itemHandbook, UICardView itemList,
      ConstraintLayout itemNightMode, ConstraintLayout itemSettings, ConstraintLayout itemShare,
      ConstraintLayout itemSkinStyle, ConstraintLayout itemSourceFilter,
      ConstraintLayout itemSourceMgr, ConstraintLayout itemWebsite, SwitchCompat nightMode,
      AppCompatImageView nightModeIcon, AppCompatTextView nightModeLabel,
      AppCompatTextView settings, AppCompatImageView settingsIcon,
      AppCompatTextView settingsLabel, AppCompatTextView share, AppCompatImageView shareIcon,
      AppCompatTextView shareLabel, AppCompatTextView skinStyle,
      AppCompatImageView skinStyleIcon, AppCompatTextView skinStyleLabel, View skinStylePure,
      AppCompatTextView sourceFilter, AppCompatImageView sourceFilterIcon,
      AppCompatTextView sourceFilterLabel, AppCompatTextView sourceMgr,
      AppCompatImageView sourceMgrIcon, AppCompatTextView sourceMgrLabel,
      AppCompatTextView website, AppCompatImageView websiteIcon, AppCompatTextView websiteLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.aboutIcon = aboutIcon;
    this.aboutLabel = aboutLabel;
    this.adBanner = adBanner;
    this.adBannerArea = adBannerArea;
    this.appStar = appStar;
    this.appStarIcon = appStarIcon;
    this.appStarLabel = appStarLabel;
    this.appWall = appWall;
    this.backupRestoreIcon = backupRestoreIcon;
    this.backupRestoreLabel = backupRestoreLabel;
    this.cacheTask = cacheTask;
    this.cacheTaskIcon = cacheTaskIcon;
    this.cacheTaskLabel = cacheTaskLabel;
    this.cloudBackup = cloudBackup;
    this.cloudBackupArea = cloudBackupArea;
    this.cloudBackupDesc = cloudBackupDesc;
    this.cloudBackupIcon = cloudBackupIcon;
    this.cloudBackupLabel = cloudBackupLabel;
    this.dataBackup = dataBackup;
    this.dataBackupBtn = dataBackupBtn;
    this.dataRestore = dataRestore;
    this.dataRestoreBtn = dataRestoreBtn;
    this.handbook = handbook;
    this.handbookIcon = handbookIcon;
    this.handbookLabel = handbookLabel;
    this.itemAbout = itemAbout;
    this.itemAppStar = itemAppStar;
    this.itemBackupRestore = itemBackupRestore;
    this.itemCacheTask = itemCacheTask;
    this.itemCloudBackup = itemCloudBackup;
    this.itemHandbook = itemHandbook;
    this.itemList = itemList;
    this.itemNightMode = itemNightMode;
    this.itemSettings = itemSettings;
    this.itemShare = itemShare;
    this.itemSkinStyle = itemSkinStyle;
    this.itemSourceFilter = itemSourceFilter;
    this.itemSourceMgr = itemSourceMgr;
    this.itemWebsite = itemWebsite;
    this.nightMode = nightMode;
    this.nightModeIcon = nightModeIcon;
    this.nightModeLabel = nightModeLabel;
    this.settings = settings;
    this.settingsIcon = settingsIcon;
    this.settingsLabel = settingsLabel;
    this.share = share;
    this.shareIcon = shareIcon;
    this.shareLabel = shareLabel;
    this.skinStyle = skinStyle;
    this.skinStyleIcon = skinStyleIcon;
    this.skinStyleLabel = skinStyleLabel;
    this.skinStylePure = skinStylePure;
    this.sourceFilter = sourceFilter;
    this.sourceFilterIcon = sourceFilterIcon;
    this.sourceFilterLabel = sourceFilterLabel;
    this.sourceMgr = sourceMgr;
    this.sourceMgrIcon = sourceMgrIcon;
    this.sourceMgrLabel = sourceMgrLabel;
    this.website = website;
    this.websiteIcon = websiteIcon;
    this.websiteLabel = websiteLabel;
  }

  /**
   * The concrete subclass implements this; the base only declares it.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  /**
   * Also implemented by the subclass; getViewModel just returns the stored field.
   */
  public abstract void setViewModel(@Nullable MineVModel viewModel);

  @Nullable
  public MineVModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MineFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; root and attachToRoot keep their LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineFragBinding bind(@NonNull View view) {
    // Binds a view already inflated from mine_frag instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads that take a component are marked deprecated; the helpers above reach them with
    // the default component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mine_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.mine_frag, null, false, component);
  }

  @Deprecated
  public static MineFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from mine_frag.
    return (MineFragBinding)bind(component, view, R.layout.mine_frag);
  }
}
