/*
 * Shows a full-width, wrap-height popup holding a row of text buttons and passes the text of the
 * tapped button to the listener given at construction. The popup accepts touches but never takes
 * focus.
 */
package com.rendalin.miiread.ui.widget.dlg.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rendalin.miiread.R;

public class KeyboardHelpPop extends PopupWindow {

    public interface OnClickListener {
        void click(String txt);
    }

    public KeyboardHelpPop(Context context, OnClickListener listener) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_soft_keyboard_top_tool, null);
        setContentView(contentView);
        setTouchable(true);
        setOutsideTouchable(false);
        setFocusable(false);
        // INPUT_METHOD_NEEDED keeps the input method usable while the popup is shown, even though
        // the popup itself is not focusable.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        LinearLayout llContent = getContentView().findViewById(R.id.ll_content);
        for (int i = 0; i < llContent.getChildCount(); ++i) {
            // Each child of ll_content is cast to TextView, so the layout may hold only TextViews;
            // with a null listener taps do nothing.
            TextView child = (TextView) llContent.getChildAt(i);
            child.setOnClickListener(v -> {
                if (null != listener) {
                    TextView textView = (TextView) v;
                    String txt = textView.getText().toString();
                    listener.click(txt);
                }
            });
        }
    }

}
