/*
 * A TextInputLayout whose hint color is set once at construction. The color is copied from the
 * child EditText if one is already attached; otherwise it is the skin's control_active_clr color.
 */
package com.rendalin.miiread.ui.widget.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.rendalin.miiread.ui.extra.skin.SkinMgr;
import com.rendalin.miiread.utils.ui.Selector;

import androidx.annotation.NonNull;

public class UITextInputLayout extends TextInputLayout {
    public UITextInputLayout(Context context) {
        super(context);
        init(context);
    }

    public UITextInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UITextInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
    }

    private void init(Context context) {
        // When the layout is inflated from XML, the EditText child is added after the constructor
        // returns, so the skin color branch is the one normally taken.
        if (getEditText() != null) {
            setHintTextColor(getEditText().getHintTextColors());
        } else {
            setHintTextColor(Selector.colorBuild().setDefaultColor(
                    SkinMgr.INSTANCE.getColor(context, SkinMgr.ResourcesName.control_active_clr)).create());
        }
    }

}
