/*
 * Single-method callback that receives the u783 folder reported as selected.
 */
package com.rendalin.miiread.callback;

import OooO0OO.OooOOO0.OooO00o.u783;

public interface DavFolderSelectedCallback {
    void onSelected(u783 folder);
}
