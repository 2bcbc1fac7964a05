package com.briletec.bookread.data.model

/** The app's banner/list ad sites; [code] names the site in the ad config (see AdsMgr.getSiteCtrl). */
enum class AdsPage(val code: String) {
    Mine("mine"),
    Setting("setting"),
    SkinList("skin_list"),
    DiskList("disk_list"),
    ShelfGrid("shelf_grid"),
    ShelfList("shelf_list"),
    SearchList("search_list")
}
