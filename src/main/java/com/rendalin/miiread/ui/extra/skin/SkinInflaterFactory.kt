/*
 * Builds a LayoutInflater.Factory2 that inflates views through the activity's AppCompat delegate
 * and then recolours them from the current skin. Views whose XML sets the boolean skinEnable in
 * the skin namespace are scanned attribute by attribute. Each attribute that references a
 * resource, or whose name starts with "skin", is reduced to a resource entry name or raw string.
 * That key is looked up in SkinMgr and applied according to the attribute name and the view's
 * concrete type. Some changes are made at once; others are deferred to layout-change listeners or
 * to Rx observers that load bitmaps off the main thread and apply them on it.
 */
package com.rendalin.miiread.ui.extra.skin

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.ScrollView
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.widget.recycler.refresh.RefreshRecyclerView
import com.rendalin.miiread.ui.widget.views.UILoadingView
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.libapputil.ScreenUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers

object SkinInflaterFactory {

    /**
     * Each call returns a fresh factory bound to the given activity, whose delegate and
     * layoutInflater do the actual view construction.
     */
    fun build(activity: AppCompatActivity): LayoutInflater.Factory2 = object : LayoutInflater.Factory2 {

        // Turns a compiled reference such as "@123" or "?123" into its entry name by stripping
        // both prefix characters, parsing the rest as an id and asking the resources. Any failure,
        // whether a non-numeric value or an unknown id, yields an empty string instead of
        // throwing.
        private fun getResourceEntryNameReference(context: Context, src: String): String {
            return try {
                val id = src.replace("@", "")
                    .replace("?", "")
                    .toInt()
                context.resources.getResourceEntryName(id)
            } catch (e: Exception) {
                ""
            }
        }

        // Two-argument path with no parent: creates the view by class name with a null prefix, so
        // the name must already be fully qualified. Only ClassNotFoundException is turned into
        // null; other exceptions propagate.
        override fun onCreateView(name: String, context: Context, attrs: AttributeSet) =
            try {
                activity.layoutInflater.createView(name, null, attrs)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
                null
            }

        override fun onCreateView(
            parent: View?,
            name: String,
            context: Context,
            attrs: AttributeSet
        ): View? {
            //parent为null时，需要手动使用name，找到根据attributeset为view设置theme 的方法获取view对象
            //  所以这里优先 使用xml中view的parent，使用系统AppCompatDelegate方法，通过name加载View
            var view = activity.delegate.createView(parent, name, context, attrs)
            //如果不需要换肤，直接返回默认创建的view
            if (!attrs.getAttributeBooleanValue("http://schemas.android.com/apk/skin", "skinEnable", false)) {
                // Views without skinEnable are returned exactly as the delegate built them, even
                // if that is null, so only opted-in views pay for the attribute scan below.
                return view
            }
            //如果默认创建的失败了，就尝试直接创建一下
            try {
                if (view == null) {
                    // Fallback construction by fully qualified name; any exception is swallowed
                    // and simply leaves view null.
                    view = activity.layoutInflater.createView(name, null, attrs)
                }
            } catch (e: java.lang.Exception) {
            }

            if (view == null) {
                // Nothing to skin if neither construction path produced a view, so the null goes
                // back to the inflater.
                return view
            }

            // Attributes are processed in XML order, so when two attributes set the same property
            // on one view, the later one in the layout wins.
            val attrsCount = attrs.attributeCount
            for (i in 0 until attrsCount) {
                // The non-null assertions assume every index below attributeCount has a name and a
                // value.
                val attrName = attrs.getAttributeName(i)!!
                val attrValue = attrs.getAttributeValue(i)!!
                //只处理引用资源的属性和 skin 开头的属性
                if (attrValue.startsWith("@") || attrValue.startsWith("?") || attrName.startsWith("skin")) {
                    // For "skin" attributes the raw string is the lookup key, which lets composite
                    // values such as comma-separated lists pass through; for other attributes the
                    // numeric reference is converted to its entry name.
                    val typeName = when {
                        attrName.startsWith("skin") -> attrValue
                        else -> getResourceEntryNameReference(context, attrValue)
                    }
                    // Checked once per attribute against the Color type; a zero id counts as
                    // missing, and most branches then leave the view's inflated value untouched.
                    // Branches that read bitmaps, parse lists or install listeners do not consult
                    // this flag.
                    val isMissInRes =
                        SkinMgr.getSkinResourceID(SkinType.Color.value, typeName) == 0
                    // Each attribute is handled inside its own try, so an exception in one branch
                    // is dropped and the remaining attributes are still applied.
                    try {
                        when (attrName) {
                            "background", "skinBackground" -> {
                                //CardView 使用 cardBackgroundColor 替换背景色
                                if (!isMissInRes) {
                                    if (view is CardView) {
                                        view.setCardBackgroundColor(SkinMgr.getColor(context, typeName))
                                    } else {
                                        view.setBackgroundColor(SkinMgr.getColor(context, typeName))
                                    }
                                }
                            }
                            "skinTabSelectedTextColor" -> {
                                if (!isMissInRes && view is TabLayout) {
                                    // Applies only when the skin also defines control_active_clr,
                                    // yet the indicator colour itself comes from typeName.
                                    val checkOrActiveColor = SkinMgr.getSkinResourceID(
                                        SkinType.Color.value,
                                        SkinMgr.ResourcesName.control_active_clr
                                    )
                                    if (checkOrActiveColor != 0) {
                                        view.setSelectedTabIndicatorColor(SkinMgr.getColor(context, typeName))
                                    }
                                }
                            }
                            "itemRippleColor", "itemIconTint", "itemTextColor" -> {
                                if (!isMissInRes) {
                                    if (view is BottomNavigationView) {
                                        val retColor =
                                            ColorStateList.valueOf(SkinMgr.getColor(context, typeName))
                                        when (attrName) {
                                            "itemRippleColor" -> view.itemRippleColor = retColor
                                            "itemIconTint" -> view.itemIconTintList = retColor
                                            "itemTextColor" -> view.itemTextColor = retColor
                                        }
                                    }
                                }
                            }
                            "skinTabTextColor", "tabTextColor", "tabIndicatorColor", "tabSelectedTextColor" -> {
                                if (!isMissInRes) {
                                    if (view is TabLayout) {
                                        val selectedColor = SkinMgr.getColor(context, typeName)
                                        // The existing state list from inflation supplies the half
                                        // of the colour pair that this attribute does not replace.
                                        val tabStateList = view.tabTextColors
                                        if (attrName == "tabIndicatorColor") {
                                            view.setSelectedTabIndicatorColor(selectedColor)
                                        } else if (attrName == "tabSelectedTextColor") {
                                            // Here the skin colour becomes the selected colour and
                                            // the unselected one is kept: the current default
                                            // colour, or the theme's text_default when the tab has
                                            // no list.
                                            val normalColor = if (tabStateList != null) {
                                                tabStateList.defaultColor
                                            } else {
                                                ThemeUtil.resolveColor(
                                                    activity,
                                                    R.attr.text_default
                                                )
                                            }
                                            view.setTabTextColors(normalColor, selectedColor)
                                        } else {//tab text default
                                            // Here the skin colour becomes the normal colour. The
                                            // selected colour is read from the existing list for
                                            // the selected and enabled state, defaulting to
                                            // colorControlActivated, which is also used when there
                                            // is no list at all.
                                            val activeColors = if (tabStateList != null) {
                                                val states = intArrayOf(
                                                    android.R.attr.state_selected,
                                                    android.R.attr.state_enabled
                                                )
                                                tabStateList.getColorForState(
                                                    states,
                                                    ThemeUtil.resolveColor(
                                                        activity,
                                                        R.attr.colorControlActivated
                                                    )
                                                )
                                            } else {
                                                null
                                            }
                                            view.setTabTextColors(
                                                selectedColor,
                                                activeColors
                                                    ?: ThemeUtil.resolveColor(
                                                        activity,
                                                        R.attr.colorControlActivated
                                                    )
                                            )
                                        }
                                    }
                                }
                            }
                            "skinSearchBgTint" -> {
                                if (!isMissInRes) {
                                    val bg = SkinMgr.getColor(context, typeName)
                                    val rippleBg =
                                        SkinMgr.getColor(context, SkinMgr.ResourcesName.rippleColor)
                                    val radius =
                                        ScreenUtil.dp2px(42) // 设置你需要的都圆角半径
                                    // Ripple background with zero stroke width and zero border
                                    // colour, filled with the skin colour and using the skin's
                                    // ripple colour. The 42 dp radius is converted to pixels
                                    // first.
                                    val rippleDraw = UIDrawableUtil.getRippleDrawable(
                                        0, 0, bg, rippleBg, radius
                                    )
                                    view.background = rippleDraw
                                }
                            }
                            "skinButtonTint", "buttonTint" -> {
                                if (!isMissInRes) {
                                    if (view is AppCompatCheckBox) {
                                        CompoundButtonCompat.setButtonTintList(
                                            view, ColorStateList.valueOf(
                                                SkinMgr.getColor(
                                                    context,
                                                    typeName
                                                )
                                            )
                                        )
                                    }
                                }
                            }
                            "skinTextCursorColor" -> {
                                if (!isMissInRes) {
                                    if (view is EditText) {
                                        // The listener is attached only on API 29 and later; on
                                        // older devices this attribute has no effect.
                                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                                            view.addOnLayoutChangeListener(
                                                SkinCursorListener(view, context, typeName)
                                            )
                                        }
                                    }
                                }
                            }
                            "skinEditBackground" -> {//background tintList,edit
                                // Runs whether or not the key exists in the skin. The value "pop"
                                // selects popup text colours from SkinMgr; any other value falls
                                // back to theme attributes.
                                if (view is EditText) {
                                    val newCursorColor = if (typeName == "pop") {
                                        SkinMgr.getColor(
                                            context,
                                            SkinMgr.ResourcesName.pop_text_second_clr
                                        )
                                    } else {
                                        ThemeUtil.resolveColor(context, R.attr.text_summary)
                                    }
                                    val cursorColor = if (typeName == "pop") {
                                        SkinMgr.getColor(
                                            context,
                                            SkinMgr.ResourcesName.pop_text_default_clr
                                        )
                                    } else {
                                        ThemeUtil.resolveColor(context, R.attr.text_default)
                                    }
                                    // AppCompatEditText takes the background tint at once; any
                                    // other EditText gets it later through a layout-change
                                    // listener.
                                    if (view is AppCompatEditText) {
                                        ViewCompat.setBackgroundTintList(
                                            view,
                                            ColorStateList.valueOf(newCursorColor)
                                        )
                                    } else {
                                        view.addOnLayoutChangeListener(
                                            SkinTintListener(
                                                view,
                                                newCursorColor
                                            )
                                        )
                                    }
                                }
                            }
                            "cardBackgroundColor" -> {//for cardview
                                if (!isMissInRes) {
                                    if (view is CardView) {
                                        view.setCardBackgroundColor(SkinMgr.getColor(context, typeName))
                                    }
                                }
                            }
                            "foregroundTint" -> {
                                if (!isMissInRes) {
                                    if (view is SearchView) {
                                        // View.setForegroundTintList exists from API 23, hence the
                                        // version guard.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            view.foregroundTintList =
                                                ColorStateList.valueOf(
                                                    SkinMgr.getColor(
                                                        context,
                                                        typeName
                                                    )
                                                )
                                        }
                                    }
                                }
                            }
                            "tint", "skinTint" -> {
                                if (!isMissInRes) {
                                    // AppCompatImageView is tinted at once through
                                    // ImageViewCompat; a plain ImageView is deferred to a
                                    // layout-change listener.
                                    if (view is AppCompatImageView) {
                                        val colorStateList =
                                            ColorStateList.valueOf(SkinMgr.getColor(context, typeName))
                                        ImageViewCompat.setImageTintList(view, colorStateList)
                                    } else if (view is ImageView) {
                                        view.addOnLayoutChangeListener(
                                            SkinImageListener(view, context, typeName)
                                        )
                                    }
                                }
                            }
                            "drawableTint", "skinDrawableTint" -> {
                                if (!isMissInRes) {
                                    if (view is AppCompatTextView) {
                                        val colorStateList =
                                            ColorStateList.valueOf(SkinMgr.getColor(context, typeName))
                                        TextViewCompat.setCompoundDrawableTintList(view, colorStateList)
                                    }
                                }
                            }
                            "backgroundTint", "skinBackgroundTint" -> {
                                if (!isMissInRes) {
                                    if (view is FloatingActionButton) {
                                        view.supportBackgroundTintList =
                                            ColorStateList.valueOf(SkinMgr.getColor(context, typeName))
                                    } else {
                                        ViewCompat.setBackgroundTintList(
                                            view, ColorStateList.valueOf(
                                                SkinMgr.getColor(
                                                    context,
                                                    typeName
                                                )
                                            )
                                        )
                                    }
                                }
                            }
                            "textColor", "skinTextColor" -> {
                                if (!isMissInRes) {
                                    // NumberPicker is not a TextView, so it reaches the second
                                    // branch, where NumberPicker.setTextColor is only available
                                    // from API 29.
                                    if (view is TextView) {
                                        view.setTextColor(SkinMgr.getColor(context, typeName))
                                    } else if (view is NumberPicker) {
                                        if (android.os.Build.VERSION.SDK_INT
                                            >= android.os.Build.VERSION_CODES.Q
                                        ) {
                                            view.setTextColor(SkinMgr.getColor(context, typeName))
                                        }
                                    }
                                }
                            }
                            "textColorHint", "skinTextColorHint" -> {
                                if (!isMissInRes) {
                                    if (view is TextView) {
                                        view.setHintTextColor(SkinMgr.getColor(context, typeName))
                                    }
                                }
                            }
                            "hintTextColor", "skinHintTextColor" -> {
                                if (!isMissInRes) {
                                    if (view is TextInputLayout) {
                                        view.defaultHintTextColor =
                                            ColorStateList.valueOf(SkinMgr.getColor(context, typeName))
                                    }
                                }
                            }
                            "loadingColor", "skinLoadingColor" -> {
                                if (!isMissInRes) {
                                    if (view is UILoadingView) {
                                        view.loadingColor = SkinMgr.getColor(context, typeName)
                                    }
                                }
                            }
                            "skinDivider" -> {
                                if (!isMissInRes) {//assume view is NPicker
                                    // Replaces the picker's divider with a flat drawable of the
                                    // skin colour.
                                    if (view is NumberPicker) {
                                        val colorDrawable =
                                            ColorDrawable(SkinMgr.getColor(context, typeName))
                                        view.dividerDrawable = colorDrawable
                                    }
                                }
                            }
                            "skinScrollbarThumbVertical" -> {
                                if (!isMissInRes) {
                                    // The scrollbar thumb setter exists from API 29; below that
                                    // the attribute is ignored.
                                    if (view is RecyclerView || view is RefreshRecyclerView || view is ScrollView) {
                                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                                            if (view is ScrollView) {
                                                view.verticalScrollbarThumbDrawable =
                                                    ColorDrawable(SkinMgr.getColor(context, typeName))
                                            } else {
                                                // A RefreshRecyclerView is unwrapped to its inner
                                                // recyclerView so the thumb is set on the view that
                                                // actually scrolls; a plain RecyclerView is used as
                                                // it is.
                                                val cView = if (view is RecyclerView) {
                                                    view
                                                } else {
                                                    view as RefreshRecyclerView
                                                    view.recyclerView
                                                } as ViewGroup
                                                cView.verticalScrollbarThumbDrawable =
                                                    ColorDrawable(SkinMgr.getColor(context, typeName))
                                            }
                                        }
                                    }
                                }
                            }
                            "skinBitmapDrawable" -> {
                                // The bitmap is read on SkinMgr.notifyScheduler and delivered to
                                // SkinBitmapObserver on the main thread. A null bitmap is reported
                                // as an error instead of an item, so the observer never receives
                                // null.
                                if (view is ImageView) {
                                    Observable.create { emitter: ObservableEmitter<Bitmap> ->
                                        val br = SkinMgr.getSkinBitmap(context, typeName)
                                        if (br == null) emitter.onError(Throwable("get skin bmp err "))
                                        else emitter.onNext(br)
                                        emitter.onComplete()
                                    }
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(SkinMgr.notifyScheduler)
                                        .subscribe(SkinBitmapObserver(context, view))
                                }
                            }
                            "skinHeight" -> {
                                // Height is applied after layout through the listener, not during
                                // inflation, with typeName passed as the key.
                                view.addOnLayoutChangeListener(
                                    SkinHeightListener(
                                        view,
                                        context,
                                        typeName
                                    )
                                )
                            }
                            "skin_DpStrokeW_StrokeClr_SolidClr_RippleClr_DpRadius" -> {
                                //for ripple drawable
                                val vals = Regex(",").split(typeName, 0).toTypedArray()
                                // The value is "strokeDp,strokeClr,solidClr,rippleClr,radius" with
                                // at least five comma-separated fields; a shorter list throws and
                                // is dropped by the surrounding catch. For example,
                                // "1,clrA,0,clrB,8" gives a 1 dp stroke converted to pixels,
                                // border clrA, a zero fill, ripple clrB and an 8 dp radius.
                                val strokeW = ScreenUtil.dp2px(vals[0].toInt())
                                // A colour field of exactly "0" means the colour value 0; any
                                // other text is looked up as a skin colour name.
                                val borderClr =
                                    if (vals[1] == "0") 0 else SkinMgr.getColor(
                                        context, vals[1]
                                    )
                                var solidClr = if (vals[2] == "0") {
                                    0
                                } else {
                                    SkinMgr.getColor(context, vals[2])
                                }
                                val coverClr = if (vals[3] == "0") {
                                    0
                                } else {
                                    SkinMgr.getColor(context, vals[3])
                                }
                                //圆角：用 & 分隔的各角数值，或单个 dp 半径
                                val cornerWithRadius = if (vals[4].contains("&")) {
                                    Regex("&").split(vals[4], 0).toTypedArray()
                                        .map { it.toFloat() }
                                        .toFloatArray()
                                } else {
                                    val itemRadius = ScreenUtil.dp2px(vals[4].toFloat())
                                    // A single radius is converted from dp once and copied into
                                    // all eight slots.
                                    FloatArray(8) { itemRadius }
                                }
                                // When the fill names control_active_clr but the skin has no such
                                // colour, the fill falls back to the theme's
                                // colorControlActivated. This overrides whatever the earlier
                                // lookup returned.
                                if (SkinMgr.getSkinResourceID(
                                        SkinType.Color.value,
                                        vals[2]
                                    ) == 0 && vals[2] == SkinMgr.ResourcesName.control_active_clr
                                ) {
                                    solidClr =
                                        ThemeUtil.resolveColor(
                                            context,
                                            R.attr.colorControlActivated
                                        )
                                }
                                val rippleDraw = UIDrawableUtil.getRippleDrawable(
                                    strokeW,
                                    borderClr,
                                    solidClr,
                                    coverClr,
                                    cornerWithRadius
                                )
                                view.background = rippleDraw
                            }
                            "skin_Drawable_DpRadius" -> {
                                // The value is "bitmapName,radiusDp"; only the radius is converted
                                // to pixels here, for example "cover,12" gives 12 dp as pixels.
                                // The bitmap is loaded asynchronously and rounded by
                                // SkinRadiusObserver. Unlike skinBitmapDrawable, this runs for any
                                // view type.
                                val rp = Regex(",")
                                val shape = rp.split(typeName, 0).toTypedArray()
                                val size = ScreenUtil.dp2px(shape[1].toInt())
                                Observable.create { emitter: ObservableEmitter<Bitmap> ->
                                    val br = SkinMgr.getSkinBitmap(context, shape[0])
                                    if (br == null) emitter.onError(Throwable("get skin bmp err "))
                                    else emitter.onNext(br)
                                    emitter.onComplete()
                                }.observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(SkinMgr.notifyScheduler)
                                    .subscribe(SkinRadiusObserver(size, context, view))
                            }
                            "skinTransparent" -> {
                                // Only the exact string "true" clears the background; any other
                                // value leaves it as inflated.
                                if (typeName == "true") {
                                    view.setBackgroundColor(Color.TRANSPARENT)
                                }
                            }
                            "skinBitmapBg" -> {
                                view.addOnLayoutChangeListener(
                                        SkinBitmapBgListener(view, context,typeName)
                                    )
                                // Requesting a layout makes a layout pass happen, which gives the
                                // freshly added listener a chance to run.
                                view.requestLayout()
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            // The view returns with the synchronous changes applied; deferred listeners and
            // pending bitmap loads finish later on the main thread.
            return view
        }
    }

}
