/*
 * Builds data-binding objects for this module's 102 layouts and tells the binding framework which
 * library mappers to consult as well. A layout's R.layout id is first turned into a dense local id
 * through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then picks one of three helper switches by
 * (localId - 1) / 50, and that helper checks the root view's tag before constructing the matching
 * BindingImpl. getLayoutId runs the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a bindable-property id into its name through
 * InnerBrLookup. All tables are static and filled by static initializers, and the two layout
 * tables and the switch cases must list the same layouts.
 */
package com.rendalin.miiread;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.databinding.AboutActBindingImpl;
import com.rendalin.miiread.databinding.AloudTimerSheetBindingImpl;
import com.rendalin.miiread.databinding.AppbarBindingImpl;
import com.rendalin.miiread.databinding.AppbarChapterBindingImpl;
import com.rendalin.miiread.databinding.AppbarEmptyBindingImpl;
import com.rendalin.miiread.databinding.AppbarIconBindingImpl;
import com.rendalin.miiread.databinding.AppbarLinkBarBindingImpl;
import com.rendalin.miiread.databinding.AppbarLinkBarReferBindingImpl;
import com.rendalin.miiread.databinding.AppbarMainBindingImpl;
import com.rendalin.miiread.databinding.AppbarMenuListBindingImpl;
import com.rendalin.miiread.databinding.AppbarReaderBindingImpl;
import com.rendalin.miiread.databinding.AppbarReaderAloudBindingImpl;
import com.rendalin.miiread.databinding.AppbarReaderBottomBindingImpl;
import com.rendalin.miiread.databinding.AppbarReaderExtraBindingImpl;
import com.rendalin.miiread.databinding.AppbarSearchBindingImpl;
import com.rendalin.miiread.databinding.AppbarSearchIconBindingImpl;
import com.rendalin.miiread.databinding.AppbarSourceImportBindingImpl;
import com.rendalin.miiread.databinding.AppbarSourceReferBindingImpl;
import com.rendalin.miiread.databinding.AppbarTablayoutBindingImpl;
import com.rendalin.miiread.databinding.AppbarTextBindingImpl;
import com.rendalin.miiread.databinding.BookCacheActBindingImpl;
import com.rendalin.miiread.databinding.BookCacheIntroBindingImpl;
import com.rendalin.miiread.databinding.BookChapterActBindingImpl;
import com.rendalin.miiread.databinding.BookChapterFragBindingImpl;
import com.rendalin.miiread.databinding.BookChapterMarkFragBindingImpl;
import com.rendalin.miiread.databinding.BookFinderDetailActBindingImpl;
import com.rendalin.miiread.databinding.BookFinderDetailFragBindingImpl;
import com.rendalin.miiread.databinding.BookFinderFragBindingImpl;
import com.rendalin.miiread.databinding.BookFinderItemGroupBindingImpl;
import com.rendalin.miiread.databinding.BookGroupEditActBindingImpl;
import com.rendalin.miiread.databinding.BookImportLocalActBindingImpl;
import com.rendalin.miiread.databinding.BookImportNetDiskActBindingImpl;
import com.rendalin.miiread.databinding.BookImportWebdavActBindingImpl;
import com.rendalin.miiread.databinding.BookInfoActBindingImpl;
import com.rendalin.miiread.databinding.BookReaderActBindingImpl;
import com.rendalin.miiread.databinding.BookReaderStyleActBindingImpl;
import com.rendalin.miiread.databinding.BookSearchActBindingImpl;
import com.rendalin.miiread.databinding.BookShelfFragBindingImpl;
import com.rendalin.miiread.databinding.BookSourceActBindingImpl;
import com.rendalin.miiread.databinding.CaptionBooksourceTrashBindingImpl;
import com.rendalin.miiread.databinding.CmnLinkBarBindingImpl;
import com.rendalin.miiread.databinding.ConfirmDialogBindingImpl;
import com.rendalin.miiread.databinding.DialogBookDetailBindingImpl;
import com.rendalin.miiread.databinding.EmptyViewBindingImpl;
import com.rendalin.miiread.databinding.FilePickActBindingImpl;
import com.rendalin.miiread.databinding.FinderDetailActBindingImpl;
import com.rendalin.miiread.databinding.FinderDetailFragBindingImpl;
import com.rendalin.miiread.databinding.FinderFragBindingImpl;
import com.rendalin.miiread.databinding.FinderIntroBindingImpl;
import com.rendalin.miiread.databinding.FinderItemGroupBindingImpl;
import com.rendalin.miiread.databinding.HeaderSettinglistBindingImpl;
import com.rendalin.miiread.databinding.MainActBindingImpl;
import com.rendalin.miiread.databinding.MainContentBindingImpl;
import com.rendalin.miiread.databinding.MainDrawerBindingImpl;
import com.rendalin.miiread.databinding.MenuBookFinderBindingImpl;
import com.rendalin.miiread.databinding.MenuBookReaderBindingImpl;
import com.rendalin.miiread.databinding.MenuListBindingImpl;
import com.rendalin.miiread.databinding.MenuSourceListImportBindingImpl;
import com.rendalin.miiread.databinding.MenuSourceListReferBindingImpl;
import com.rendalin.miiread.databinding.MenuSourceReplaceBindingImpl;
import com.rendalin.miiread.databinding.MineFragBindingImpl;
import com.rendalin.miiread.databinding.NetDiskEditActBindingImpl;
import com.rendalin.miiread.databinding.NetDiskListActBindingImpl;
import com.rendalin.miiread.databinding.NetDiskListIntroBindingImpl;
import com.rendalin.miiread.databinding.NumberPickerSheetBindingImpl;
import com.rendalin.miiread.databinding.PopReadInterfaceBindingImpl;
import com.rendalin.miiread.databinding.PopReadMenuBindingImpl;
import com.rendalin.miiread.databinding.PromptDialogBindingImpl;
import com.rendalin.miiread.databinding.QrScanActBindingImpl;
import com.rendalin.miiread.databinding.ReaderConfAloudFragBindingImpl;
import com.rendalin.miiread.databinding.ReaderConfAloudSheetBindingImpl;
import com.rendalin.miiread.databinding.ReaderConfGeneralFragBindingImpl;
import com.rendalin.miiread.databinding.ReaderConfHabitFragBindingImpl;
import com.rendalin.miiread.databinding.ReaderConfMarginFragBindingImpl;
import com.rendalin.miiread.databinding.ReaderConfReadStyleFragBindingImpl;
import com.rendalin.miiread.databinding.RecyclerViewActBindingImpl;
import com.rendalin.miiread.databinding.SelectSheetBindingImpl;
import com.rendalin.miiread.databinding.SettingsActBindingImpl;
import com.rendalin.miiread.databinding.ShelfEditBarBindingImpl;
import com.rendalin.miiread.databinding.ShelfFragBindingImpl;
import com.rendalin.miiread.databinding.ShelfIntroBindingImpl;
import com.rendalin.miiread.databinding.SkinActBindingImpl;
import com.rendalin.miiread.databinding.SkinDetailActBindingImpl;
import com.rendalin.miiread.databinding.SourceChangeDialogBindingImpl;
import com.rendalin.miiread.databinding.SourceEditActBindingImpl;
import com.rendalin.miiread.databinding.SourceFilterActBindingImpl;
import com.rendalin.miiread.databinding.SourceFilterIntroBindingImpl;
import com.rendalin.miiread.databinding.SourceIntroActBindingImpl;
import com.rendalin.miiread.databinding.SourceListActBindingImpl;
import com.rendalin.miiread.databinding.SourceListImportFragBindingImpl;
import com.rendalin.miiread.databinding.SourceListReferFragBindingImpl;
import com.rendalin.miiread.databinding.SourceLoginActBindingImpl;
import com.rendalin.miiread.databinding.SourceReferActBindingImpl;
import com.rendalin.miiread.databinding.SourceTrashActBindingImpl;
import com.rendalin.miiread.databinding.SourceVerifyActBindingImpl;
import com.rendalin.miiread.databinding.SplashActBindingImpl;
import com.rendalin.miiread.databinding.TextFontSheetBindingImpl;
import com.rendalin.miiread.databinding.UpdateActBindingImpl;
import com.rendalin.miiread.databinding.ViewEmptyBindingImpl;
import com.rendalin.miiread.databinding.ViewRefreshRecyclerBindingImpl;
import com.rendalin.miiread.databinding.WebdavEditActBindingImpl;
import com.rendalin.miiread.databinding.WebdavListActBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout ids are dense and run from 1 to 102 in alphabetical order of the layout name. 0 is
   * kept free because SparseIntArray.get uses it for "absent". Each id's value also decides which
   * helper switch must hold its case.
   */
  private static final int LAYOUT_ABOUTACT = 1;

  /**
   * Id 2 lands in helper 0 because (2 - 1) / 50 = 0. Changing any of these values moves its case
   * to another helper once (value - 1) / 50 changes: 50 stays in helper 0, while 51 already
   * belongs to helper 1.
   */
  private static final int LAYOUT_ALOUDTIMERSHEET = 2;

  private static final int LAYOUT_APPBAR = 3;

  private static final int LAYOUT_APPBARCHAPTER = 4;

  private static final int LAYOUT_APPBAREMPTY = 5;

  private static final int LAYOUT_APPBARICON = 6;

  private static final int LAYOUT_APPBARLINKBAR = 7;

  private static final int LAYOUT_APPBARLINKBARREFER = 8;

  private static final int LAYOUT_APPBARMAIN = 9;

  private static final int LAYOUT_APPBARMENULIST = 10;

  private static final int LAYOUT_APPBARREADER = 11;

  private static final int LAYOUT_APPBARREADERALOUD = 12;

  private static final int LAYOUT_APPBARREADERBOTTOM = 13;

  private static final int LAYOUT_APPBARREADEREXTRA = 14;

  private static final int LAYOUT_APPBARSEARCH = 15;

  private static final int LAYOUT_APPBARSEARCHICON = 16;

  private static final int LAYOUT_APPBARSOURCEIMPORT = 17;

  private static final int LAYOUT_APPBARSOURCEREFER = 18;

  private static final int LAYOUT_APPBARTABLAYOUT = 19;

  private static final int LAYOUT_APPBARTEXT = 20;

  private static final int LAYOUT_BOOKCACHEACT = 21;

  private static final int LAYOUT_BOOKCACHEINTRO = 22;

  private static final int LAYOUT_BOOKCHAPTERACT = 23;

  private static final int LAYOUT_BOOKCHAPTERFRAG = 24;

  private static final int LAYOUT_BOOKCHAPTERMARKFRAG = 25;

  private static final int LAYOUT_BOOKFINDERDETAILACT = 26;

  private static final int LAYOUT_BOOKFINDERDETAILFRAG = 27;

  private static final int LAYOUT_BOOKFINDERFRAG = 28;

  private static final int LAYOUT_BOOKFINDERITEMGROUP = 29;

  private static final int LAYOUT_BOOKGROUPEDITACT = 30;

  private static final int LAYOUT_BOOKIMPORTLOCALACT = 31;

  private static final int LAYOUT_BOOKIMPORTNETDISKACT = 32;

  private static final int LAYOUT_BOOKIMPORTWEBDAVACT = 33;

  private static final int LAYOUT_BOOKINFOACT = 34;

  private static final int LAYOUT_BOOKREADERACT = 35;

  private static final int LAYOUT_BOOKREADERSTYLEACT = 36;

  private static final int LAYOUT_BOOKSEARCHACT = 37;

  private static final int LAYOUT_BOOKSHELFFRAG = 38;

  private static final int LAYOUT_BOOKSOURCEACT = 39;

  private static final int LAYOUT_CAPTIONBOOKSOURCETRASH = 40;

  private static final int LAYOUT_CMNLINKBAR = 41;

  private static final int LAYOUT_CONFIRMDIALOG = 42;

  private static final int LAYOUT_DIALOGBOOKDETAIL = 43;

  private static final int LAYOUT_EMPTYVIEW = 44;

  private static final int LAYOUT_FILEPICKACT = 45;

  /**
   * Id 46 is finder_detail_act. It is a different layout from book_finder_detail_act at 26, even
   * though the two constant names differ only by a prefix.
   */
  private static final int LAYOUT_FINDERDETAILACT = 46;

  private static final int LAYOUT_FINDERDETAILFRAG = 47;

  private static final int LAYOUT_FINDERFRAG = 48;

  private static final int LAYOUT_FINDERINTRO = 49;

  /**
   * Id 50 is the highest id that helper 0 receives, because 49 / 50 = 0.
   */
  private static final int LAYOUT_FINDERITEMGROUP = 50;

  /**
   * Id 51 is the first id that (id - 1) / 50 sends to helper 1, so its case lives in
   * internalGetViewDataBinding1 and not in helper 0.
   */
  private static final int LAYOUT_HEADERSETTINGLIST = 51;

  private static final int LAYOUT_MAINACT = 52;

  private static final int LAYOUT_MAINCONTENT = 53;

  private static final int LAYOUT_MAINDRAWER = 54;

  private static final int LAYOUT_MENUBOOKFINDER = 55;

  private static final int LAYOUT_MENUBOOKREADER = 56;

  private static final int LAYOUT_MENULIST = 57;

  private static final int LAYOUT_MENUSOURCELISTIMPORT = 58;

  private static final int LAYOUT_MENUSOURCELISTREFER = 59;

  private static final int LAYOUT_MENUSOURCEREPLACE = 60;

  private static final int LAYOUT_MINEFRAG = 61;

  private static final int LAYOUT_NETDISKEDITACT = 62;

  private static final int LAYOUT_NETDISKLISTACT = 63;

  private static final int LAYOUT_NETDISKLISTINTRO = 64;

  private static final int LAYOUT_NUMBERPICKERSHEET = 65;

  private static final int LAYOUT_POPREADINTERFACE = 66;

  private static final int LAYOUT_POPREADMENU = 67;

  private static final int LAYOUT_PROMPTDIALOG = 68;

  private static final int LAYOUT_QRSCANACT = 69;

  private static final int LAYOUT_READERCONFALOUDFRAG = 70;

  private static final int LAYOUT_READERCONFALOUDSHEET = 71;

  private static final int LAYOUT_READERCONFGENERALFRAG = 72;

  private static final int LAYOUT_READERCONFHABITFRAG = 73;

  private static final int LAYOUT_READERCONFMARGINFRAG = 74;

  private static final int LAYOUT_READERCONFREADSTYLEFRAG = 75;

  private static final int LAYOUT_RECYCLERVIEWACT = 76;

  private static final int LAYOUT_SELECTSHEET = 77;

  private static final int LAYOUT_SETTINGSACT = 78;

  private static final int LAYOUT_SHELFEDITBAR = 79;

  private static final int LAYOUT_SHELFFRAG = 80;

  private static final int LAYOUT_SHELFINTRO = 81;

  private static final int LAYOUT_SKINACT = 82;

  private static final int LAYOUT_SKINDETAILACT = 83;

  private static final int LAYOUT_SOURCECHANGEDIALOG = 84;

  private static final int LAYOUT_SOURCEEDITACT = 85;

  private static final int LAYOUT_SOURCEFILTERACT = 86;

  private static final int LAYOUT_SOURCEFILTERINTRO = 87;

  private static final int LAYOUT_SOURCEINTROACT = 88;

  private static final int LAYOUT_SOURCELISTACT = 89;

  private static final int LAYOUT_SOURCELISTIMPORTFRAG = 90;

  private static final int LAYOUT_SOURCELISTREFERFRAG = 91;

  private static final int LAYOUT_SOURCELOGINACT = 92;

  private static final int LAYOUT_SOURCEREFERACT = 93;

  private static final int LAYOUT_SOURCETRASHACT = 94;

  private static final int LAYOUT_SOURCEVERIFYACT = 95;

  private static final int LAYOUT_SPLASHACT = 96;

  private static final int LAYOUT_TEXTFONTSHEET = 97;

  private static final int LAYOUT_UPDATEACT = 98;

  private static final int LAYOUT_VIEWEMPTY = 99;

  /**
   * Id 100 is the last id for helper 1, because 99 / 50 = 1.
   */
  private static final int LAYOUT_VIEWREFRESHRECYCLER = 100;

  /**
   * Id 101 gives 100 / 50 = 2, the first id handled by the third helper.
   */
  private static final int LAYOUT_WEBDAVEDITACT = 101;

  private static final int LAYOUT_WEBDAVLISTACT = 102;

  /**
   * The initial capacity of 102 equals the number of entries put below; adding a layout without
   * raising it still works and only makes the array grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(102);

  static {
    // Keys are R.layout resource ids and values are the dense local ids that the switches use. For
    // example, R.layout.about_act maps to 1, and getDataBinder sends 1 to helper 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_act, LAYOUT_ABOUTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aloud_timer_sheet, LAYOUT_ALOUDTIMERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appbar, LAYOUT_APPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appbar_chapter, LAYOUT_APPBARCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appbar_empty, LAYOUT_APPBAREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appbar_icon, LAYOUT_APPBARICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appbar_link_bar, LAYOUT_APPBARLINKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appbar_link_bar_refer, LAYOUT_APPBARLINKBARREFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appbar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appbar_menu_list, LAYOUT_APPBARMENULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appbar_reader, LAYOUT_APPBARREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appbar_reader_aloud, LAYOUT_APPBARREADERALOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appbar_reader_bottom, LAYOUT_APPBARREADERBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appbar_reader_extra, LAYOUT_APPBARREADEREXTRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appbar_search, LAYOUT_APPBARSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appbar_search_icon, LAYOUT_APPBARSEARCHICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appbar_source_import, LAYOUT_APPBARSOURCEIMPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appbar_source_refer, LAYOUT_APPBARSOURCEREFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appbar_tablayout, LAYOUT_APPBARTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appbar_text, LAYOUT_APPBARTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_cache_act, LAYOUT_BOOKCACHEACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_cache_intro, LAYOUT_BOOKCACHEINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_chapter_act, LAYOUT_BOOKCHAPTERACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_chapter_frag, LAYOUT_BOOKCHAPTERFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_chapter_mark_frag, LAYOUT_BOOKCHAPTERMARKFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_finder_detail_act, LAYOUT_BOOKFINDERDETAILACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_finder_detail_frag, LAYOUT_BOOKFINDERDETAILFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_finder_frag, LAYOUT_BOOKFINDERFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_finder_item_group, LAYOUT_BOOKFINDERITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_group_edit_act, LAYOUT_BOOKGROUPEDITACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_import_local_act, LAYOUT_BOOKIMPORTLOCALACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_import_net_disk_act, LAYOUT_BOOKIMPORTNETDISKACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_import_webdav_act, LAYOUT_BOOKIMPORTWEBDAVACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_info_act, LAYOUT_BOOKINFOACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_reader_act, LAYOUT_BOOKREADERACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_reader_style_act, LAYOUT_BOOKREADERSTYLEACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_search_act, LAYOUT_BOOKSEARCHACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_shelf_frag, LAYOUT_BOOKSHELFFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_source_act, LAYOUT_BOOKSOURCEACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.caption_booksource_trash, LAYOUT_CAPTIONBOOKSOURCETRASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmn_link_bar, LAYOUT_CMNLINKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_dialog, LAYOUT_CONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_book_detail, LAYOUT_DIALOGBOOKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view, LAYOUT_EMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_pick_act, LAYOUT_FILEPICKACT);
    // finder_detail_act maps to 46, while book_finder_detail_act above maps to 26. Swapping the
    // two values would send each layout to the other's case, where the tag check throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.finder_detail_act, LAYOUT_FINDERDETAILACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.finder_detail_frag, LAYOUT_FINDERDETAILFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.finder_frag, LAYOUT_FINDERFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.finder_intro, LAYOUT_FINDERINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.finder_item_group, LAYOUT_FINDERITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_settinglist, LAYOUT_HEADERSETTINGLIST);
    // main_act maps to 52, so (52 - 1) / 50 = 1 and its binding comes from helper 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_act, LAYOUT_MAINACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_content, LAYOUT_MAINCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_drawer, LAYOUT_MAINDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_book_finder, LAYOUT_MENUBOOKFINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_book_reader, LAYOUT_MENUBOOKREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_list, LAYOUT_MENULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_source_list_import, LAYOUT_MENUSOURCELISTIMPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_source_list_refer, LAYOUT_MENUSOURCELISTREFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_source_replace, LAYOUT_MENUSOURCEREPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_frag, LAYOUT_MINEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.net_disk_edit_act, LAYOUT_NETDISKEDITACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.net_disk_list_act, LAYOUT_NETDISKLISTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.net_disk_list_intro, LAYOUT_NETDISKLISTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.number_picker_sheet, LAYOUT_NUMBERPICKERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_read_interface, LAYOUT_POPREADINTERFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_read_menu, LAYOUT_POPREADMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prompt_dialog, LAYOUT_PROMPTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_scan_act, LAYOUT_QRSCANACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reader_conf_aloud_frag, LAYOUT_READERCONFALOUDFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reader_conf_aloud_sheet, LAYOUT_READERCONFALOUDSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reader_conf_general_frag, LAYOUT_READERCONFGENERALFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reader_conf_habit_frag, LAYOUT_READERCONFHABITFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reader_conf_margin_frag, LAYOUT_READERCONFMARGINFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reader_conf_read_style_frag, LAYOUT_READERCONFREADSTYLEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_view_act, LAYOUT_RECYCLERVIEWACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_sheet, LAYOUT_SELECTSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_act, LAYOUT_SETTINGSACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shelf_edit_bar, LAYOUT_SHELFEDITBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shelf_frag, LAYOUT_SHELFFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shelf_intro, LAYOUT_SHELFINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skin_act, LAYOUT_SKINACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skin_detail_act, LAYOUT_SKINDETAILACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.source_change_dialog, LAYOUT_SOURCECHANGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.source_edit_act, LAYOUT_SOURCEEDITACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.source_filter_act, LAYOUT_SOURCEFILTERACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.source_filter_intro, LAYOUT_SOURCEFILTERINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.source_intro_act, LAYOUT_SOURCEINTROACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.source_list_act, LAYOUT_SOURCELISTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.source_list_import_frag, LAYOUT_SOURCELISTIMPORTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.source_list_refer_frag, LAYOUT_SOURCELISTREFERFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.source_login_act, LAYOUT_SOURCELOGINACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.source_refer_act, LAYOUT_SOURCEREFERACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.source_trash_act, LAYOUT_SOURCETRASHACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.source_verify_act, LAYOUT_SOURCEVERIFYACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_act, LAYOUT_SPLASHACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_font_sheet, LAYOUT_TEXTFONTSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_act, LAYOUT_UPDATEACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty, LAYOUT_VIEWEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_refresh_recycler, LAYOUT_VIEWREFRESHRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webdav_edit_act, LAYOUT_WEBDAVEDITACT);
    // The last put is id 102; it must stay in step with LAYOUT_WEBDAVLISTACT and the highest case
    // in internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webdav_list_act, LAYOUT_WEBDAVLISTACT);
  }

  /**
   * Covers local ids 1 (LAYOUT_ABOUTACT) through 50 (LAYOUT_FINDERITEMGROUP), the methodIndex 0
   * range in getDataBinder. A layout moved into or out of this switch must keep (id - 1) / 50 == 0.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      // Receives ids 1 to 50 from getDataBinder. Each case builds its binding only when the tag
      // names that same layout; otherwise it throws.
      switch(localizedLayoutId) {
      // Id 1 is the lowest local id. The literal is the receiver of equals, so a tag that is not a
      // String fails the comparison and reaches the throw instead of causing a cast error.
      case  LAYOUT_ABOUTACT: {
        if ("layout/about_act_0".equals(tag)) {
          return new AboutActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for about_act is invalid. Received: " + tag);
      }
      // Id 2, routed here because 1 / 50 = 0. Only the _0 tag is accepted, so a view tagged with
      // any other suffix makes this case throw rather than fall back to another case.
      case  LAYOUT_ALOUDTIMERSHEET: {
        if ("layout/aloud_timer_sheet_0".equals(tag)) {
          return new AloudTimerSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aloud_timer_sheet is invalid. Received: " + tag);
      }
      // Id 3. This tag is a prefix of several others, such as appbar_chapter_0 and appbar_icon_0,
      // but equals needs a full match, so those tags never satisfy this case.
      case  LAYOUT_APPBAR: {
        if ("layout/appbar_0".equals(tag)) {
          return new AppbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appbar is invalid. Received: " + tag);
      }
      // Id 4, with (4 - 1) / 50 = 0. The component from getDataBinder reaches the binding
      // constructor unchanged, and this class never inspects it.
      case  LAYOUT_APPBARCHAPTER: {
        if ("layout/appbar_chapter_0".equals(tag)) {
          return new AppbarChapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appbar_chapter is invalid. Received: " + tag);
      }
      // Id 5. Each case block ends in return or throw, so no case falls through to the next, and
      // reordering the cases would not change which binding is built.
      case  LAYOUT_APPBAREMPTY: {
        if ("layout/appbar_empty_0".equals(tag)) {
          return new AppbarEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appbar_empty is invalid. Received: " + tag);
      }
      // Id 6. The case is chosen by the layout id, and the tag only confirms it, so a view tagged
      // appbar_icon_0 that arrives under another layout id throws in that other case.
      case  LAYOUT_APPBARICON: {
        if ("layout/appbar_icon_0".equals(tag)) {
          return new AppbarIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appbar_icon is invalid. Received: " + tag);
      }
      // Id 7, routed here because 6 / 50 = 0. appbar_link_bar and appbar_link_bar_refer at id 8
      // are separate cases with separate tags.
      case  LAYOUT_APPBARLINKBAR: {
        if ("layout/appbar_link_bar_0".equals(tag)) {
          return new AppbarLinkBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appbar_link_bar is invalid. Received: " + tag);
      }
      // Id 8. The shorter tag appbar_link_bar_0 belongs to id 7, so a view carrying it throws
      // here.
      case  LAYOUT_APPBARLINKBARREFER: {
        if ("layout/appbar_link_bar_refer_0".equals(tag)) {
          return new AppbarLinkBarReferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appbar_link_bar_refer is invalid. Received: " + tag);
      }
      // Id 9. The exception message names the expected layout and prints the tag actually
      // received, which shows which layout and view disagree.
      case  LAYOUT_APPBARMAIN: {
        if ("layout/appbar_main_0".equals(tag)) {
          return new AppbarMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appbar_main is invalid. Received: " + tag);
      }
      // Id 10, with (10 - 1) / 50 = 0. A new binding object is built on every call; this class
      // neither keeps nor reuses it.
      case  LAYOUT_APPBARMENULIST: {
        if ("layout/appbar_menu_list_0".equals(tag)) {
          return new AppbarMenuListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appbar_menu_list is invalid. Received: " + tag);
      }
      // Id 11 starts the reader app bars, ids 11 to 14, and each of them has its own tag and
      // binding class.
      case  LAYOUT_APPBARREADER: {
        if ("layout/appbar_reader_0".equals(tag)) {
          return new AppbarReaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appbar_reader is invalid. Received: " + tag);
      }
      // Id 12. If the tag literal here named another layout, every inflation of
      // appbar_reader_aloud would end in IllegalArgumentException.
      case  LAYOUT_APPBARREADERALOUD: {
        if ("layout/appbar_reader_aloud_0".equals(tag)) {
          return new AppbarReaderAloudBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appbar_reader_aloud is invalid. Received: " + tag);
      }
      // Id 13, with 12 / 50 = 0. String.equals is case sensitive, so the tag must match
      // appbar_reader_bottom_0 letter for letter.
      case  LAYOUT_APPBARREADERBOTTOM: {
        if ("layout/appbar_reader_bottom_0".equals(tag)) {
          return new AppbarReaderBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appbar_reader_bottom is invalid. Received: " + tag);
      }
      // Id 14, the last reader app bar. When reached through getDataBinder, the tag here is never
      // null, because a null tag is rejected there first.
      case  LAYOUT_APPBARREADEREXTRA: {
        if ("layout/appbar_reader_extra_0".equals(tag)) {
          return new AppbarReaderExtraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appbar_reader_extra is invalid. Received: " + tag);
      }
      // Id 15. appbar_search and appbar_search_icon at id 16 differ only by a suffix, and each
      // accepts only its own full tag.
      case  LAYOUT_APPBARSEARCH: {
        if ("layout/appbar_search_0".equals(tag)) {
          return new AppbarSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appbar_search is invalid. Received: " + tag);
      }
      // Id 16, with 15 / 50 = 0. InnerLayoutIdLookup maps this tag back to
      // R.layout.appbar_search_icon, which the local table turns into 16 again, closing the round
      // trip.
      case  LAYOUT_APPBARSEARCHICON: {
        if ("layout/appbar_search_icon_0".equals(tag)) {
          return new AppbarSearchIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appbar_search_icon is invalid. Received: " + tag);
      }
      // Id 17. A second case label with the same constant value would not compile, so every layout
      // in the switch needs its own distinct number.
      case  LAYOUT_APPBARSOURCEIMPORT: {
        if ("layout/appbar_source_import_0".equals(tag)) {
          return new AppbarSourceImportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appbar_source_import is invalid. Received: " + tag);
      }
      // Id 18, with 17 / 50 = 0. An exception thrown here leaves getDataBinder unchanged, because
      // nothing in this class catches it.
      case  LAYOUT_APPBARSOURCEREFER: {
        if ("layout/appbar_source_refer_0".equals(tag)) {
          return new AppbarSourceReferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appbar_source_refer is invalid. Received: " + tag);
      }
      // Id 19. The binding is constructed over the same view whose tag was just checked.
      case  LAYOUT_APPBARTABLAYOUT: {
        if ("layout/appbar_tablayout_0".equals(tag)) {
          return new AppbarTablayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appbar_tablayout is invalid. Received: " + tag);
      }
      // Id 20 closes the app-bar group, ids 3 to 20, all of which fall in helper 0.
      case  LAYOUT_APPBARTEXT: {
        if ("layout/appbar_text_0".equals(tag)) {
          return new AppbarTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appbar_text is invalid. Received: " + tag);
      }
      // Id 21, with 20 / 50 = 0. book_cache_act and book_cache_intro at id 22 are separate layouts
      // with separate bindings.
      case  LAYOUT_BOOKCACHEACT: {
        if ("layout/book_cache_act_0".equals(tag)) {
          return new BookCacheActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_cache_act is invalid. Received: " + tag);
      }
      // Id 22, with 21 / 50 = 0. The only tag this case accepts is book_cache_intro_0.
      case  LAYOUT_BOOKCACHEINTRO: {
        if ("layout/book_cache_intro_0".equals(tag)) {
          return new BookCacheIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_cache_intro is invalid. Received: " + tag);
      }
      // Id 23. The result is returned as ViewDataBinding, so a caller that needs
      // BookChapterActBindingImpl members must cast it.
      case  LAYOUT_BOOKCHAPTERACT: {
        if ("layout/book_chapter_act_0".equals(tag)) {
          return new BookChapterActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_chapter_act is invalid. Received: " + tag);
      }
      // Id 24, with 23 / 50 = 0. The chapter fragment and the chapter-mark fragment at 25 have
      // different tags, so a view from one layout cannot pass the other's check.
      case  LAYOUT_BOOKCHAPTERFRAG: {
        if ("layout/book_chapter_frag_0".equals(tag)) {
          return new BookChapterFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_chapter_frag is invalid. Received: " + tag);
      }
      // Id 25. The longer tag book_chapter_mark_frag_0 must match in full; book_chapter_frag_0
      // throws here.
      case  LAYOUT_BOOKCHAPTERMARKFRAG: {
        if ("layout/book_chapter_mark_frag_0".equals(tag)) {
          return new BookChapterMarkFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_chapter_mark_frag is invalid. Received: " + tag);
      }
      // Id 26 is book_finder_detail_act, not finder_detail_act at 46. The names look alike, but
      // the two layouts use different constants and tags.
      case  LAYOUT_BOOKFINDERDETAILACT: {
        if ("layout/book_finder_detail_act_0".equals(tag)) {
          return new BookFinderDetailActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_finder_detail_act is invalid. Received: " + tag);
      }
      // Id 27, paired in name with finder_detail_frag at 47. Using the wrong constant of the two
      // would run the other tag check and throw.
      case  LAYOUT_BOOKFINDERDETAILFRAG: {
        if ("layout/book_finder_detail_frag_0".equals(tag)) {
          return new BookFinderDetailFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_finder_detail_frag is invalid. Received: " + tag);
      }
      // Id 28, with 27 / 50 = 0. book_finder_frag is a different layout from finder_frag at 48.
      case  LAYOUT_BOOKFINDERFRAG: {
        if ("layout/book_finder_frag_0".equals(tag)) {
          return new BookFinderFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_finder_frag is invalid. Received: " + tag);
      }
      // Id 29. book_finder_item_group is a different layout from finder_item_group at 50, and each
      // has its own binding class.
      case  LAYOUT_BOOKFINDERITEMGROUP: {
        if ("layout/book_finder_item_group_0".equals(tag)) {
          return new BookFinderItemGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_finder_item_group is invalid. Received: " + tag);
      }
      // Id 30, with 29 / 50 = 0. The binding for book_group_edit_act is built only after its exact
      // tag is seen.
      case  LAYOUT_BOOKGROUPEDITACT: {
        if ("layout/book_group_edit_act_0".equals(tag)) {
          return new BookGroupEditActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_group_edit_act is invalid. Received: " + tag);
      }
      // Id 31 starts the three import screens, ids 31 to 33, which are all in helper 0.
      case  LAYOUT_BOOKIMPORTLOCALACT: {
        if ("layout/book_import_local_act_0".equals(tag)) {
          return new BookImportLocalActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_import_local_act is invalid. Received: " + tag);
      }
      // Id 32. book_import_net_disk_act is a different layout from the net_disk screens at 62 to
      // 64 in helper 1.
      case  LAYOUT_BOOKIMPORTNETDISKACT: {
        if ("layout/book_import_net_disk_act_0".equals(tag)) {
          return new BookImportNetDiskActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_import_net_disk_act is invalid. Received: " + tag);
      }
      // Id 33. book_import_webdav_act is a different layout from webdav_edit_act and
      // webdav_list_act, which are handled in helper 2.
      case  LAYOUT_BOOKIMPORTWEBDAVACT: {
        if ("layout/book_import_webdav_act_0".equals(tag)) {
          return new BookImportWebdavActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_import_webdav_act is invalid. Received: " + tag);
      }
      // Id 34, with 33 / 50 = 0. A wrong tag throws rather than returning null, so the caller
      // learns of the mismatch at once.
      case  LAYOUT_BOOKINFOACT: {
        if ("layout/book_info_act_0".equals(tag)) {
          return new BookInfoActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_info_act is invalid. Received: " + tag);
      }
      // Id 35. book_reader_act and book_reader_style_act at 36 are separate cases with separate
      // tags.
      case  LAYOUT_BOOKREADERACT: {
        if ("layout/book_reader_act_0".equals(tag)) {
          return new BookReaderActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_reader_act is invalid. Received: " + tag);
      }
      // Id 36, with 35 / 50 = 0. This tag must appear in InnerLayoutIdLookup with the same
      // spelling, or getLayoutId and this check would disagree.
      case  LAYOUT_BOOKREADERSTYLEACT: {
        if ("layout/book_reader_style_act_0".equals(tag)) {
          return new BookReaderStyleActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_reader_style_act is invalid. Received: " + tag);
      }
      // Id 37. The component and view are handed to the binding constructor as received.
      case  LAYOUT_BOOKSEARCHACT: {
        if ("layout/book_search_act_0".equals(tag)) {
          return new BookSearchActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_search_act is invalid. Received: " + tag);
      }
      // Id 38 is book_shelf_frag. shelf_frag at 80 is a different layout and is handled by helper
      // 1.
      case  LAYOUT_BOOKSHELFFRAG: {
        if ("layout/book_shelf_frag_0".equals(tag)) {
          return new BookShelfFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_shelf_frag is invalid. Received: " + tag);
      }
      // Id 39, with 38 / 50 = 0. book_source_act is a different layout from the source_* screens
      // at 85 to 95.
      case  LAYOUT_BOOKSOURCEACT: {
        if ("layout/book_source_act_0".equals(tag)) {
          return new BookSourceActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_source_act is invalid. Received: " + tag);
      }
      // Id 40. The tag spells booksource as one word, exactly as in the layout name, and that
      // spelling must be kept.
      case  LAYOUT_CAPTIONBOOKSOURCETRASH: {
        if ("layout/caption_booksource_trash_0".equals(tag)) {
          return new CaptionBooksourceTrashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for caption_booksource_trash is invalid. Received: " + tag);
      }
      // Id 41, with 40 / 50 = 0. cmn_link_bar is a different layout from the two appbar_link_bar
      // layouts at 7 and 8.
      case  LAYOUT_CMNLINKBAR: {
        if ("layout/cmn_link_bar_0".equals(tag)) {
          return new CmnLinkBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cmn_link_bar is invalid. Received: " + tag);
      }
      // Id 42. confirm_dialog and prompt_dialog at 68 sit in different helpers.
      case  LAYOUT_CONFIRMDIALOG: {
        if ("layout/confirm_dialog_0".equals(tag)) {
          return new ConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for confirm_dialog is invalid. Received: " + tag);
      }
      // Id 43, with 42 / 50 = 0. The tag puts dialog first, as in the layout name
      // dialog_book_detail.
      case  LAYOUT_DIALOGBOOKDETAIL: {
        if ("layout/dialog_book_detail_0".equals(tag)) {
          return new DialogBookDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_book_detail is invalid. Received: " + tag);
      }
      // Id 44 is empty_view. view_empty at 99 is a different layout in helper 1, so the two tags
      // must not be swapped.
      case  LAYOUT_EMPTYVIEW: {
        if ("layout/empty_view_0".equals(tag)) {
          return new EmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
      }
      // Id 45, with 44 / 50 = 0. A successful tag check leads directly to a new
      // FilePickActBindingImpl.
      case  LAYOUT_FILEPICKACT: {
        if ("layout/file_pick_act_0".equals(tag)) {
          return new FilePickActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_pick_act is invalid. Received: " + tag);
      }
      // Id 46 accepts only finder_detail_act_0. A view tagged book_finder_detail_act_0 belongs to
      // id 26 and throws here.
      case  LAYOUT_FINDERDETAILACT: {
        if ("layout/finder_detail_act_0".equals(tag)) {
          return new FinderDetailActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for finder_detail_act is invalid. Received: " + tag);
      }
      // Id 47, with 46 / 50 = 0. Its tag is checked in full, so book_finder_detail_frag_0 does not
      // match.
      case  LAYOUT_FINDERDETAILFRAG: {
        if ("layout/finder_detail_frag_0".equals(tag)) {
          return new FinderDetailFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for finder_detail_frag is invalid. Received: " + tag);
      }
      // Id 48. finder_frag and book_finder_frag at 28 are separate layouts in the same helper.
      case  LAYOUT_FINDERFRAG: {
        if ("layout/finder_frag_0".equals(tag)) {
          return new FinderFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for finder_frag is invalid. Received: " + tag);
      }
      // Id 49, with 48 / 50 = 0. finder_intro is the only intro layout numbered below 50.
      case  LAYOUT_FINDERINTRO: {
        if ("layout/finder_intro_0".equals(tag)) {
          return new FinderIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for finder_intro is invalid. Received: " + tag);
      }
      // Id 50 is the final case of helper 0. Its tag finder_item_group_0 is also a suffix of
      // book_finder_item_group_0, but a full-string match keeps the two apart.
      case  LAYOUT_FINDERITEMGROUP: {
        if ("layout/finder_item_group_0".equals(tag)) {
          return new FinderItemGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for finder_item_group is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that none of the cases 1 to 50 matches. getDataBinder passes this
    // method only ids with (id - 1) / 50 == 0, which are ids 1 to 50.
    return null;
  }

  /**
   * Covers local ids 51 (LAYOUT_HEADERSETTINGLIST) through 100 (LAYOUT_VIEWREFRESHRECYCLER), the
   * methodIndex 1 range in getDataBinder. A layout moved into or out of this switch must keep (id -
   * 1) / 50 == 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      // Receives ids 51 to 100 from getDataBinder, and each case builds its binding only after an
      // exact tag match.
      switch(localizedLayoutId) {
      // Id 51, with (51 - 1) / 50 = 1. It is the first case of this helper and the first id past
      // helper 0's range.
      case  LAYOUT_HEADERSETTINGLIST: {
        if ("layout/header_settinglist_0".equals(tag)) {
          return new HeaderSettinglistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_settinglist is invalid. Received: " + tag);
      }
      // Id 52. main_act, main_content at 53 and main_drawer at 54 are three separate layouts, each
      // with its own tag.
      case  LAYOUT_MAINACT: {
        if ("layout/main_act_0".equals(tag)) {
          return new MainActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_act is invalid. Received: " + tag);
      }
      // Id 53, with 52 / 50 = 1. The tag must be main_content_0; main_act_0 throws here.
      case  LAYOUT_MAINCONTENT: {
        if ("layout/main_content_0".equals(tag)) {
          return new MainContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_content is invalid. Received: " + tag);
      }
      // Id 54. The binding is constructed over the very view passed to getDataBinder.
      case  LAYOUT_MAINDRAWER: {
        if ("layout/main_drawer_0".equals(tag)) {
          return new MainDrawerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_drawer is invalid. Received: " + tag);
      }
      // Id 55, with 54 / 50 = 1. menu_book_finder is a different layout from book_finder_frag at
      // 28.
      case  LAYOUT_MENUBOOKFINDER: {
        if ("layout/menu_book_finder_0".equals(tag)) {
          return new MenuBookFinderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_book_finder is invalid. Received: " + tag);
      }
      // Id 56. menu_book_reader and book_reader_act at 35 are different layouts handled in
      // different helpers.
      case  LAYOUT_MENUBOOKREADER: {
        if ("layout/menu_book_reader_0".equals(tag)) {
          return new MenuBookReaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_book_reader is invalid. Received: " + tag);
      }
      // Id 57 is menu_list. appbar_menu_list at 10 is a different layout with its own tag.
      case  LAYOUT_MENULIST: {
        if ("layout/menu_list_0".equals(tag)) {
          return new MenuListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_list is invalid. Received: " + tag);
      }
      // Id 58, with 57 / 50 = 1. menu_source_list_import is a different layout from
      // source_list_import_frag at 90.
      case  LAYOUT_MENUSOURCELISTIMPORT: {
        if ("layout/menu_source_list_import_0".equals(tag)) {
          return new MenuSourceListImportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_source_list_import is invalid. Received: " + tag);
      }
      // Id 59. menu_source_list_refer is a different layout from source_list_refer_frag at 91.
      case  LAYOUT_MENUSOURCELISTREFER: {
        if ("layout/menu_source_list_refer_0".equals(tag)) {
          return new MenuSourceListReferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_source_list_refer is invalid. Received: " + tag);
      }
      // Id 60, with 59 / 50 = 1. A wrong tag ends in IllegalArgumentException naming
      // menu_source_replace.
      case  LAYOUT_MENUSOURCEREPLACE: {
        if ("layout/menu_source_replace_0".equals(tag)) {
          return new MenuSourceReplaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_source_replace is invalid. Received: " + tag);
      }
      // Id 61. mine_frag is built only after its exact tag is seen.
      case  LAYOUT_MINEFRAG: {
        if ("layout/mine_frag_0".equals(tag)) {
          return new MineFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_frag is invalid. Received: " + tag);
      }
      // Id 62 starts the three net_disk layouts, 62 to 64, which are all in helper 1.
      case  LAYOUT_NETDISKEDITACT: {
        if ("layout/net_disk_edit_act_0".equals(tag)) {
          return new NetDiskEditActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for net_disk_edit_act is invalid. Received: " + tag);
      }
      // Id 63, with 62 / 50 = 1. net_disk_list_act_0 and net_disk_list_intro_0 share a prefix, but
      // equals compares the whole string.
      case  LAYOUT_NETDISKLISTACT: {
        if ("layout/net_disk_list_act_0".equals(tag)) {
          return new NetDiskListActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for net_disk_list_act is invalid. Received: " + tag);
      }
      // Id 64. net_disk_list_intro has its own binding, separate from the list screen at 63.
      case  LAYOUT_NETDISKLISTINTRO: {
        if ("layout/net_disk_list_intro_0".equals(tag)) {
          return new NetDiskListIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for net_disk_list_intro is invalid. Received: " + tag);
      }
      // Id 65, with 64 / 50 = 1. Each call creates a new NumberPickerSheetBindingImpl.
      case  LAYOUT_NUMBERPICKERSHEET: {
        if ("layout/number_picker_sheet_0".equals(tag)) {
          return new NumberPickerSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for number_picker_sheet is invalid. Received: " + tag);
      }
      // Id 66. pop_read_interface and pop_read_menu at 67 are separate cases with separate tags.
      case  LAYOUT_POPREADINTERFACE: {
        if ("layout/pop_read_interface_0".equals(tag)) {
          return new PopReadInterfaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_read_interface is invalid. Received: " + tag);
      }
      // Id 67, with 66 / 50 = 1. pop_read_menu is a different layout from menu_book_reader at 56.
      case  LAYOUT_POPREADMENU: {
        if ("layout/pop_read_menu_0".equals(tag)) {
          return new PopReadMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_read_menu is invalid. Received: " + tag);
      }
      // Id 68. prompt_dialog and confirm_dialog at 42 are different layouts in different helpers.
      case  LAYOUT_PROMPTDIALOG: {
        if ("layout/prompt_dialog_0".equals(tag)) {
          return new PromptDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prompt_dialog is invalid. Received: " + tag);
      }
      // Id 69, with 68 / 50 = 1. A tag that is not a String fails equals and reaches the throw.
      case  LAYOUT_QRSCANACT: {
        if ("layout/qr_scan_act_0".equals(tag)) {
          return new QrScanActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qr_scan_act is invalid. Received: " + tag);
      }
      // Id 70 starts the reader settings layouts, 70 to 75. reader_conf_aloud_frag is a different
      // layout from reader_conf_aloud_sheet at 71.
      case  LAYOUT_READERCONFALOUDFRAG: {
        if ("layout/reader_conf_aloud_frag_0".equals(tag)) {
          return new ReaderConfAloudFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_conf_aloud_frag is invalid. Received: " + tag);
      }
      // Id 71, with 70 / 50 = 1. reader_conf_aloud_sheet is a different layout from
      // aloud_timer_sheet at 2 and appbar_reader_aloud at 12.
      case  LAYOUT_READERCONFALOUDSHEET: {
        if ("layout/reader_conf_aloud_sheet_0".equals(tag)) {
          return new ReaderConfAloudSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_conf_aloud_sheet is invalid. Received: " + tag);
      }
      // Id 72. Each reader_conf fragment has its own case, so a general-settings view cannot be
      // bound as habit or margin.
      case  LAYOUT_READERCONFGENERALFRAG: {
        if ("layout/reader_conf_general_frag_0".equals(tag)) {
          return new ReaderConfGeneralFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_conf_general_frag is invalid. Received: " + tag);
      }
      // Id 73, with 72 / 50 = 1. The tag must be reader_conf_habit_frag_0 exactly.
      case  LAYOUT_READERCONFHABITFRAG: {
        if ("layout/reader_conf_habit_frag_0".equals(tag)) {
          return new ReaderConfHabitFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_conf_habit_frag is invalid. Received: " + tag);
      }
      // Id 74. A mismatched tag throws, with a message that names reader_conf_margin_frag.
      case  LAYOUT_READERCONFMARGINFRAG: {
        if ("layout/reader_conf_margin_frag_0".equals(tag)) {
          return new ReaderConfMarginFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_conf_margin_frag is invalid. Received: " + tag);
      }
      // Id 75, with 74 / 50 = 1. This is the last of the reader_conf layouts.
      case  LAYOUT_READERCONFREADSTYLEFRAG: {
        if ("layout/reader_conf_read_style_frag_0".equals(tag)) {
          return new ReaderConfReadStyleFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_conf_read_style_frag is invalid. Received: " + tag);
      }
      // Id 76. recycler_view_act is a different layout from view_refresh_recycler at 100.
      case  LAYOUT_RECYCLERVIEWACT: {
        if ("layout/recycler_view_act_0".equals(tag)) {
          return new RecyclerViewActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_view_act is invalid. Received: " + tag);
      }
      // Id 77, with 76 / 50 = 1. select_sheet gets its own SelectSheetBindingImpl on each call.
      case  LAYOUT_SELECTSHEET: {
        if ("layout/select_sheet_0".equals(tag)) {
          return new SelectSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_sheet is invalid. Received: " + tag);
      }
      // Id 78. For example, R.layout.settings_act looks up to 78, (78 - 1) / 50 = 1 sends it here,
      // and the tag settings_act_0 passes.
      case  LAYOUT_SETTINGSACT: {
        if ("layout/settings_act_0".equals(tag)) {
          return new SettingsActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_act is invalid. Received: " + tag);
      }
      // Id 79, with 78 / 50 = 1. shelf_edit_bar is a different layout from shelf_frag at 80.
      case  LAYOUT_SHELFEDITBAR: {
        if ("layout/shelf_edit_bar_0".equals(tag)) {
          return new ShelfEditBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_edit_bar is invalid. Received: " + tag);
      }
      // Id 80 is shelf_frag. book_shelf_frag at 38 is a different layout and is handled by helper
      // 0.
      case  LAYOUT_SHELFFRAG: {
        if ("layout/shelf_frag_0".equals(tag)) {
          return new ShelfFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_frag is invalid. Received: " + tag);
      }
      // Id 81, with 80 / 50 = 1. shelf_intro_0 is the only tag this case accepts.
      case  LAYOUT_SHELFINTRO: {
        if ("layout/shelf_intro_0".equals(tag)) {
          return new ShelfIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_intro is invalid. Received: " + tag);
      }
      // Id 82. skin_act and skin_detail_act at 83 are separate cases with separate tags.
      case  LAYOUT_SKINACT: {
        if ("layout/skin_act_0".equals(tag)) {
          return new SkinActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for skin_act is invalid. Received: " + tag);
      }
      // Id 83, with 82 / 50 = 1. skin_act_0 does not match here, because the whole string is
      // compared.
      case  LAYOUT_SKINDETAILACT: {
        if ("layout/skin_detail_act_0".equals(tag)) {
          return new SkinDetailActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for skin_detail_act is invalid. Received: " + tag);
      }
      // Id 84 starts the source_* layouts, 84 to 95, all handled by this helper.
      case  LAYOUT_SOURCECHANGEDIALOG: {
        if ("layout/source_change_dialog_0".equals(tag)) {
          return new SourceChangeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for source_change_dialog is invalid. Received: " + tag);
      }
      // Id 85, with 84 / 50 = 1. source_edit_act is a different layout from book_source_act at 39.
      case  LAYOUT_SOURCEEDITACT: {
        if ("layout/source_edit_act_0".equals(tag)) {
          return new SourceEditActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for source_edit_act is invalid. Received: " + tag);
      }
      // Id 86. source_filter_act and source_filter_intro at 87 are separate layouts.
      case  LAYOUT_SOURCEFILTERACT: {
        if ("layout/source_filter_act_0".equals(tag)) {
          return new SourceFilterActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for source_filter_act is invalid. Received: " + tag);
      }
      // Id 87, with 86 / 50 = 1. Intro layouts such as this one have their own binding classes.
      case  LAYOUT_SOURCEFILTERINTRO: {
        if ("layout/source_filter_intro_0".equals(tag)) {
          return new SourceFilterIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for source_filter_intro is invalid. Received: " + tag);
      }
      // Id 88. source_intro_act is a different layout from source_filter_intro at 87.
      case  LAYOUT_SOURCEINTROACT: {
        if ("layout/source_intro_act_0".equals(tag)) {
          return new SourceIntroActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for source_intro_act is invalid. Received: " + tag);
      }
      // Id 89, with 88 / 50 = 1. source_list_act_0 is a prefix of no other tag, but equals would
      // keep prefixes apart anyway.
      case  LAYOUT_SOURCELISTACT: {
        if ("layout/source_list_act_0".equals(tag)) {
          return new SourceListActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for source_list_act is invalid. Received: " + tag);
      }
      // Id 90. source_list_import_frag is a different layout from menu_source_list_import at 58
      // and appbar_source_import at 17.
      case  LAYOUT_SOURCELISTIMPORTFRAG: {
        if ("layout/source_list_import_frag_0".equals(tag)) {
          return new SourceListImportFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for source_list_import_frag is invalid. Received: " + tag);
      }
      // Id 91, with 90 / 50 = 1. source_list_refer_frag is a different layout from
      // source_refer_act at 93.
      case  LAYOUT_SOURCELISTREFERFRAG: {
        if ("layout/source_list_refer_frag_0".equals(tag)) {
          return new SourceListReferFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for source_list_refer_frag is invalid. Received: " + tag);
      }
      // Id 92. A wrong tag throws here rather than falling through to another source case.
      case  LAYOUT_SOURCELOGINACT: {
        if ("layout/source_login_act_0".equals(tag)) {
          return new SourceLoginActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for source_login_act is invalid. Received: " + tag);
      }
      // Id 93, with 92 / 50 = 1. source_refer_act is a different layout from appbar_source_refer
      // at 18.
      case  LAYOUT_SOURCEREFERACT: {
        if ("layout/source_refer_act_0".equals(tag)) {
          return new SourceReferActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for source_refer_act is invalid. Received: " + tag);
      }
      // Id 94. source_trash_act is a different layout from caption_booksource_trash at 40.
      case  LAYOUT_SOURCETRASHACT: {
        if ("layout/source_trash_act_0".equals(tag)) {
          return new SourceTrashActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for source_trash_act is invalid. Received: " + tag);
      }
      // Id 95, with 94 / 50 = 1. This is the last of the source_* layouts.
      case  LAYOUT_SOURCEVERIFYACT: {
        if ("layout/source_verify_act_0".equals(tag)) {
          return new SourceVerifyActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for source_verify_act is invalid. Received: " + tag);
      }
      // Id 96. splash_act is built only after its exact tag is seen.
      case  LAYOUT_SPLASHACT: {
        if ("layout/splash_act_0".equals(tag)) {
          return new SplashActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_act is invalid. Received: " + tag);
      }
      // Id 97, with 96 / 50 = 1. The tag is checked with the literal as the receiver, so a
      // non-String tag simply fails.
      case  LAYOUT_TEXTFONTSHEET: {
        if ("layout/text_font_sheet_0".equals(tag)) {
          return new TextFontSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for text_font_sheet is invalid. Received: " + tag);
      }
      // Id 98. A new UpdateActBindingImpl is created on every call.
      case  LAYOUT_UPDATEACT: {
        if ("layout/update_act_0".equals(tag)) {
          return new UpdateActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_act is invalid. Received: " + tag);
      }
      // Id 99 is view_empty. empty_view at 44 is a different layout in helper 0, so the two tags
      // must not be swapped.
      case  LAYOUT_VIEWEMPTY: {
        if ("layout/view_empty_0".equals(tag)) {
          return new ViewEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
      }
      // Id 100 is the last one (99 / 50 == 1) that belongs in this helper. The next layout, id 101,
      // lives in internalGetViewDataBinding2.
      case  LAYOUT_VIEWREFRESHRECYCLER: {
        // recycler_view_act_0 belongs to id 76, so a view carrying that tag throws here.
        if ("layout/view_refresh_recycler_0".equals(tag)) {
          return new ViewRefreshRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_refresh_recycler is invalid. Received: " + tag);
      }
    }
    // getDataBinder only passes ids 51 to 100 here, and every one of them has a case above that
    // returns or throws, so this is reached only for an id outside that range.
    return null;
  }

  /**
   * Covers local ids 101 (LAYOUT_WEBDAVEDITACT) through 102 (LAYOUT_WEBDAVLISTACT), the methodIndex
   * 2 range in getDataBinder. A layout moved into or out of this switch must keep (id - 1) / 50 ==
   * 2.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      // This switch has only two cases, so any id other than 101 or 102 leaves it and reaches the
      // null return.
      switch(localizedLayoutId) {
      // Id 101 is the first id where (id - 1) / 50 reaches 2, so it starts this helper's switch.
      case  LAYOUT_WEBDAVEDITACT: {
        // This webdav edit screen is a different layout from book_import_webdav_act, which is id
        // 33 in helper 0.
        if ("layout/webdav_edit_act_0".equals(tag)) {
          return new WebdavEditActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for webdav_edit_act is invalid. Received: " + tag);
      }
      // Id 102 is the highest local id and matches the capacity given to both lookup tables.
      case  LAYOUT_WEBDAVLISTACT: {
        // A view tagged webdav_edit_act_0 throws in this case, even though that tag is valid for
        // id 101.
        if ("layout/webdav_list_act_0".equals(tag)) {
          return new WebdavListActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for webdav_list_act is invalid. Received: " + tag);
      }
    }
    // getDataBinder only passes ids 101 to 102 here, and every one of them has a case above that
    // returns or throws, so this is reached only for an id outside that range.
    return null;
  }

  /**
   * Builds the binding for a single root view. It turns layoutId into a local id, rejects a view
   * without a tag, then dispatches to helper 0, 1 or 2. An R.layout id absent from the table, such
   * as one from another module, makes get return 0, and the method returns null without reading
   * the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. It finds keys by binary search, which takes
    // about 7 probes over 102 entries.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive value is one of this module's layouts. For 0, the tag is never checked, so
    // an untagged view of a foreign layout gives null instead of an exception.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the helper compares the same value that was
      // null-checked here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here with a RuntimeException before dispatch, so the helpers'
        // IllegalArgumentException only covers tags that are present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split 50 per helper method; ids start at 1
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked numbers for the split: id 1 gives (0)/50 = 0, id 50 gives 49/50 = 0, id 51 gives
      // 50/50 = 1, id 100 gives 99/50 = 1, id 101 gives 100/50 = 2, and the highest id, 102, gives
      // 101/50 = 2. Ids 1 to 50 go to helper 0, 51 to 100 go to helper 1 and 101 to 102 go to
      // helper 2.
      if(methodIndex == 0) {
        // The helper's result is returned as is, including its null when no case matches.
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      if(methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      // With 102 ids the index is never above 2. An id of 151 or more would give index 3, match no
      // branch and fall through to return null, so it would need its own helper and branch.
      if(methodIndex == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for a layout id outside the table. It is also reached for an index with no helper,
    // which the current 102 ids never produce.
    return null;
  }

  /**
   * Handles a layout inflated into several root views. When the layout is in the table and the
   * first view's tag is null, it throws; otherwise it returns null, because no layout is
   * dispatched from the array form here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form; an unknown layout gives 0 and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here with null.
    return null;
  }

  /**
   * Maps a root tag such as layout/main_act_0 to R.layout.main_act through InnerLayoutIdLookup. A
   * null or unknown tag gives 0, the same value that marks an absent entry in the local-id table.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a bindable-property id. Ids 0 to 13 are known, and any other id gives
   * null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of five mapper instances on every call; nothing is cached. The initial
   * capacity of 5 equals the number of add calls. BRVAH's AAR is built without data binding and
   * carries no mapper, so none is listed for it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The base-adapters mapper comes from the androidx data binding library. The four after it
    // come from library modules and are named by their packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.briletec.libapparch.DataBinderMapperImpl());
    result.add(new com.briletec.libappshell.DataBinderMapperImpl());
    result.add(new com.briletec.libappwall.DataBinderMapperImpl());
    result.add(new com.briletec.libnetdisk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the 14 bindable-property ids, 0 to 13, as a static table that
   * convertBrIdToString reads. The private constructor keeps it from being instantiated.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 14 equals the number of puts below, so the array does not grow while it is
     * filled.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // In Android data binding, BR._all stands for every property at once, so this entry is not
      // the name of a single property like the others.
      sKeys.put(0, "_all");
      // The names run in alphabetical order from id 1 to 13, and each id appears once.
      sKeys.put(1, "addrTextColor");
      sKeys.put(2, "menuHighColor");
      sKeys.put(3, "menuHintColor");
      sKeys.put(4, "menuPageColor");
      sKeys.put(5, "menuTextColor");
      sKeys.put(6, "readTextColor");
      sKeys.put(7, "showBatteryEnable");
      sKeys.put(8, "showBookNameEnable");
      sKeys.put(9, "showText");
      sKeys.put(10, "skinEnable");
      sKeys.put(11, "textColor");
      sKeys.put(12, "viewEvent");
      sKeys.put(13, "viewModel");
    }

    private InnerBrLookup() {
    }
  }

  /**
   * Maps each root-view tag string to its R.layout id for getLayoutId, the reverse of the tag
   * checks in the switches. Every key here must equal the literal tested in the matching case.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap(102) rounds the table up to 128 buckets with a load factor of 0.75, which gives a
     * resize threshold of 96. The 97th put therefore doubles the table to 256 once during
     * initialization.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(102);

    static {
      // The entries follow the same alphabetical order and count, 102, as the local id constants,
      // which makes a missing or extra layout easy to spot when the lists are compared.
      sKeys.put("layout/about_act_0", com.rendalin.miiread.R.layout.about_act);
      sKeys.put("layout/aloud_timer_sheet_0", com.rendalin.miiread.R.layout.aloud_timer_sheet);
      sKeys.put("layout/appbar_0", com.rendalin.miiread.R.layout.appbar);
      sKeys.put("layout/appbar_chapter_0", com.rendalin.miiread.R.layout.appbar_chapter);
      sKeys.put("layout/appbar_empty_0", com.rendalin.miiread.R.layout.appbar_empty);
      sKeys.put("layout/appbar_icon_0", com.rendalin.miiread.R.layout.appbar_icon);
      sKeys.put("layout/appbar_link_bar_0", com.rendalin.miiread.R.layout.appbar_link_bar);
      sKeys.put("layout/appbar_link_bar_refer_0", com.rendalin.miiread.R.layout.appbar_link_bar_refer);
      sKeys.put("layout/appbar_main_0", com.rendalin.miiread.R.layout.appbar_main);
      sKeys.put("layout/appbar_menu_list_0", com.rendalin.miiread.R.layout.appbar_menu_list);
      sKeys.put("layout/appbar_reader_0", com.rendalin.miiread.R.layout.appbar_reader);
      sKeys.put("layout/appbar_reader_aloud_0", com.rendalin.miiread.R.layout.appbar_reader_aloud);
      sKeys.put("layout/appbar_reader_bottom_0", com.rendalin.miiread.R.layout.appbar_reader_bottom);
      sKeys.put("layout/appbar_reader_extra_0", com.rendalin.miiread.R.layout.appbar_reader_extra);
      sKeys.put("layout/appbar_search_0", com.rendalin.miiread.R.layout.appbar_search);
      sKeys.put("layout/appbar_search_icon_0", com.rendalin.miiread.R.layout.appbar_search_icon);
      sKeys.put("layout/appbar_source_import_0", com.rendalin.miiread.R.layout.appbar_source_import);
      sKeys.put("layout/appbar_source_refer_0", com.rendalin.miiread.R.layout.appbar_source_refer);
      sKeys.put("layout/appbar_tablayout_0", com.rendalin.miiread.R.layout.appbar_tablayout);
      sKeys.put("layout/appbar_text_0", com.rendalin.miiread.R.layout.appbar_text);
      sKeys.put("layout/book_cache_act_0", com.rendalin.miiread.R.layout.book_cache_act);
      sKeys.put("layout/book_cache_intro_0", com.rendalin.miiread.R.layout.book_cache_intro);
      sKeys.put("layout/book_chapter_act_0", com.rendalin.miiread.R.layout.book_chapter_act);
      sKeys.put("layout/book_chapter_frag_0", com.rendalin.miiread.R.layout.book_chapter_frag);
      sKeys.put("layout/book_chapter_mark_frag_0", com.rendalin.miiread.R.layout.book_chapter_mark_frag);
      sKeys.put("layout/book_finder_detail_act_0", com.rendalin.miiread.R.layout.book_finder_detail_act);
      sKeys.put("layout/book_finder_detail_frag_0", com.rendalin.miiread.R.layout.book_finder_detail_frag);
      sKeys.put("layout/book_finder_frag_0", com.rendalin.miiread.R.layout.book_finder_frag);
      sKeys.put("layout/book_finder_item_group_0", com.rendalin.miiread.R.layout.book_finder_item_group);
      sKeys.put("layout/book_group_edit_act_0", com.rendalin.miiread.R.layout.book_group_edit_act);
      sKeys.put("layout/book_import_local_act_0", com.rendalin.miiread.R.layout.book_import_local_act);
      sKeys.put("layout/book_import_net_disk_act_0", com.rendalin.miiread.R.layout.book_import_net_disk_act);
      sKeys.put("layout/book_import_webdav_act_0", com.rendalin.miiread.R.layout.book_import_webdav_act);
      sKeys.put("layout/book_info_act_0", com.rendalin.miiread.R.layout.book_info_act);
      sKeys.put("layout/book_reader_act_0", com.rendalin.miiread.R.layout.book_reader_act);
      sKeys.put("layout/book_reader_style_act_0", com.rendalin.miiread.R.layout.book_reader_style_act);
      sKeys.put("layout/book_search_act_0", com.rendalin.miiread.R.layout.book_search_act);
      sKeys.put("layout/book_shelf_frag_0", com.rendalin.miiread.R.layout.book_shelf_frag);
      sKeys.put("layout/book_source_act_0", com.rendalin.miiread.R.layout.book_source_act);
      sKeys.put("layout/caption_booksource_trash_0", com.rendalin.miiread.R.layout.caption_booksource_trash);
      sKeys.put("layout/cmn_link_bar_0", com.rendalin.miiread.R.layout.cmn_link_bar);
      sKeys.put("layout/confirm_dialog_0", com.rendalin.miiread.R.layout.confirm_dialog);
      sKeys.put("layout/dialog_book_detail_0", com.rendalin.miiread.R.layout.dialog_book_detail);
      sKeys.put("layout/empty_view_0", com.rendalin.miiread.R.layout.empty_view);
      sKeys.put("layout/file_pick_act_0", com.rendalin.miiread.R.layout.file_pick_act);
      sKeys.put("layout/finder_detail_act_0", com.rendalin.miiread.R.layout.finder_detail_act);
      sKeys.put("layout/finder_detail_frag_0", com.rendalin.miiread.R.layout.finder_detail_frag);
      sKeys.put("layout/finder_frag_0", com.rendalin.miiread.R.layout.finder_frag);
      sKeys.put("layout/finder_intro_0", com.rendalin.miiread.R.layout.finder_intro);
      sKeys.put("layout/finder_item_group_0", com.rendalin.miiread.R.layout.finder_item_group);
      // header_settinglist is the first entry for a layout whose local id, 51, is handled by
      // helper 1.
      sKeys.put("layout/header_settinglist_0", com.rendalin.miiread.R.layout.header_settinglist);
      sKeys.put("layout/main_act_0", com.rendalin.miiread.R.layout.main_act);
      sKeys.put("layout/main_content_0", com.rendalin.miiread.R.layout.main_content);
      sKeys.put("layout/main_drawer_0", com.rendalin.miiread.R.layout.main_drawer);
      sKeys.put("layout/menu_book_finder_0", com.rendalin.miiread.R.layout.menu_book_finder);
      sKeys.put("layout/menu_book_reader_0", com.rendalin.miiread.R.layout.menu_book_reader);
      sKeys.put("layout/menu_list_0", com.rendalin.miiread.R.layout.menu_list);
      sKeys.put("layout/menu_source_list_import_0", com.rendalin.miiread.R.layout.menu_source_list_import);
      sKeys.put("layout/menu_source_list_refer_0", com.rendalin.miiread.R.layout.menu_source_list_refer);
      sKeys.put("layout/menu_source_replace_0", com.rendalin.miiread.R.layout.menu_source_replace);
      sKeys.put("layout/mine_frag_0", com.rendalin.miiread.R.layout.mine_frag);
      sKeys.put("layout/net_disk_edit_act_0", com.rendalin.miiread.R.layout.net_disk_edit_act);
      sKeys.put("layout/net_disk_list_act_0", com.rendalin.miiread.R.layout.net_disk_list_act);
      sKeys.put("layout/net_disk_list_intro_0", com.rendalin.miiread.R.layout.net_disk_list_intro);
      sKeys.put("layout/number_picker_sheet_0", com.rendalin.miiread.R.layout.number_picker_sheet);
      sKeys.put("layout/pop_read_interface_0", com.rendalin.miiread.R.layout.pop_read_interface);
      sKeys.put("layout/pop_read_menu_0", com.rendalin.miiread.R.layout.pop_read_menu);
      sKeys.put("layout/prompt_dialog_0", com.rendalin.miiread.R.layout.prompt_dialog);
      sKeys.put("layout/qr_scan_act_0", com.rendalin.miiread.R.layout.qr_scan_act);
      sKeys.put("layout/reader_conf_aloud_frag_0", com.rendalin.miiread.R.layout.reader_conf_aloud_frag);
      sKeys.put("layout/reader_conf_aloud_sheet_0", com.rendalin.miiread.R.layout.reader_conf_aloud_sheet);
      sKeys.put("layout/reader_conf_general_frag_0", com.rendalin.miiread.R.layout.reader_conf_general_frag);
      sKeys.put("layout/reader_conf_habit_frag_0", com.rendalin.miiread.R.layout.reader_conf_habit_frag);
      sKeys.put("layout/reader_conf_margin_frag_0", com.rendalin.miiread.R.layout.reader_conf_margin_frag);
      sKeys.put("layout/reader_conf_read_style_frag_0", com.rendalin.miiread.R.layout.reader_conf_read_style_frag);
      sKeys.put("layout/recycler_view_act_0", com.rendalin.miiread.R.layout.recycler_view_act);
      sKeys.put("layout/select_sheet_0", com.rendalin.miiread.R.layout.select_sheet);
      sKeys.put("layout/settings_act_0", com.rendalin.miiread.R.layout.settings_act);
      sKeys.put("layout/shelf_edit_bar_0", com.rendalin.miiread.R.layout.shelf_edit_bar);
      sKeys.put("layout/shelf_frag_0", com.rendalin.miiread.R.layout.shelf_frag);
      sKeys.put("layout/shelf_intro_0", com.rendalin.miiread.R.layout.shelf_intro);
      sKeys.put("layout/skin_act_0", com.rendalin.miiread.R.layout.skin_act);
      sKeys.put("layout/skin_detail_act_0", com.rendalin.miiread.R.layout.skin_detail_act);
      sKeys.put("layout/source_change_dialog_0", com.rendalin.miiread.R.layout.source_change_dialog);
      sKeys.put("layout/source_edit_act_0", com.rendalin.miiread.R.layout.source_edit_act);
      sKeys.put("layout/source_filter_act_0", com.rendalin.miiread.R.layout.source_filter_act);
      sKeys.put("layout/source_filter_intro_0", com.rendalin.miiread.R.layout.source_filter_intro);
      sKeys.put("layout/source_intro_act_0", com.rendalin.miiread.R.layout.source_intro_act);
      sKeys.put("layout/source_list_act_0", com.rendalin.miiread.R.layout.source_list_act);
      sKeys.put("layout/source_list_import_frag_0", com.rendalin.miiread.R.layout.source_list_import_frag);
      sKeys.put("layout/source_list_refer_frag_0", com.rendalin.miiread.R.layout.source_list_refer_frag);
      sKeys.put("layout/source_login_act_0", com.rendalin.miiread.R.layout.source_login_act);
      sKeys.put("layout/source_refer_act_0", com.rendalin.miiread.R.layout.source_refer_act);
      sKeys.put("layout/source_trash_act_0", com.rendalin.miiread.R.layout.source_trash_act);
      sKeys.put("layout/source_verify_act_0", com.rendalin.miiread.R.layout.source_verify_act);
      sKeys.put("layout/splash_act_0", com.rendalin.miiread.R.layout.splash_act);
      sKeys.put("layout/text_font_sheet_0", com.rendalin.miiread.R.layout.text_font_sheet);
      sKeys.put("layout/update_act_0", com.rendalin.miiread.R.layout.update_act);
      sKeys.put("layout/view_empty_0", com.rendalin.miiread.R.layout.view_empty);
      sKeys.put("layout/view_refresh_recycler_0", com.rendalin.miiread.R.layout.view_refresh_recycler);
      sKeys.put("layout/webdav_edit_act_0", com.rendalin.miiread.R.layout.webdav_edit_act);
      // This is the last of the 102 entries. Its key matches the literal in the id 102 case, and
      // its value matches the last put into INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/webdav_list_act_0", com.rendalin.miiread.R.layout.webdav_list_act);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
