package com.rendalin.miiread.ui.extra.kanban;

import o00O0OO.u37f;
import o00O0OO.u528;
import o00O0OO.u52a;

import oo0o0O0.u52e;

public class PinyinController {
    public static String getFullSpell(String chinese) {
        StringBuilder pinyinName = new StringBuilder();
        char[] nameChar = chinese.toCharArray();
        u528 defaultFormat = new u528();
        defaultFormat.OooO0o0(u37f.OooO0OO);
        defaultFormat.OooO0o(u52a.OooO0OO);
        for (char c : nameChar) {
            if (c > 128) {
                try {
                    pinyinName.append(u52e.OooO0oo(c, defaultFormat)[0]);
                } catch (o00O0OOO.u37f e) {
                    e.printStackTrace();
                }
            } else {
                pinyinName.append(c);
            }
        }
        return pinyinName.toString();
    }
}
