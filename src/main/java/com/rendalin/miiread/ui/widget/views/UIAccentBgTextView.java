/*
 * Gives a text view an accent-colored rounded background that darkens while pressed, plus a
 * matching text color. All of this is set once in init, which every constructor calls. Colors come
 * from the active skin when SkinMgr has skin resources, and from the current theme otherwise.
 */
package com.rendalin.miiread.ui.widget.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.extra.skin.SkinMgr;
import com.rendalin.miiread.utils.ui.Selector;
import com.rendalin.miiread.utils.ui.ThemeUtil;
import com.briletec.libapputil.ColorUtil;
import com.briletec.libapputil.ScreenUtil;

public class UIAccentBgTextView extends AppCompatTextView {

    public UIAccentBgTextView(Context context) {
        super(context);
        init(context, null);
    }

    public UIAccentBgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UIAccentBgTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        final SkinMgr skinMgr = SkinMgr.INSTANCE;
        Resources skinResources = skinMgr.skinResources();
        // A null skinResources means no skin is loaded, so both colors fall back to theme
        // attributes; otherwise the skin's named colors are used.
        int colorAccent = skinResources == null ? ThemeUtil.colorAccent(context) : skinMgr.getColor(context, SkinMgr.ResourcesName.colorAccent);
        int textColor = skinResources == null ? ThemeUtil.resolveColor(context, R.attr.button_widget_dlg_solid) : skinMgr.getColor(context, SkinMgr.ResourcesName.button_widget_dlg_solid);
        // The corner radius is 3 dp converted to pixels, and the pressed state uses a darkened
        // copy of the same accent.
        setBackground(Selector.shapeBuild().setCornerRadius(
                ScreenUtil.INSTANCE.dp2px(3)
        ).setDefaultBgColor(colorAccent
        ).setPressedBgColor(ColorUtil.INSTANCE.darkenColor(colorAccent)
        ).create());
        setTextColor(textColor);
    }

}
