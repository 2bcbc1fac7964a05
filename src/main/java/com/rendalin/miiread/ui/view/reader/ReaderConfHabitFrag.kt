/*
 * Shows and edits the reader's habit settings as toggle rows and pick-lists, all backed by
 * `AppConf`. `bindView` attaches `viewEvent` and calls `initItemValues`, which draws every row
 * from the stored values. A tap first writes the new value to `AppConf`, then refreshes its row,
 * then usually tells the reader through an `RxBus2` event or a string-tagged `RxBus` post.
 * `bindEvent` subscribes to style and panel events so the panel repaints or reloads while it is
 * open, and `onDestroyView` drops those subscriptions. Every `setText4*` helper reads `layout`, so
 * none may run before the binding exists.
 */
package com.rendalin.miiread.ui.view.reader

import android.content.res.ColorStateList
import android.view.View
import androidx.core.widget.CompoundButtonCompat
import com.gyf.immersionbar.ImmersionBar
import com.hwangjr.rxbus.RxBus
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.ReaderConfHabitFragBinding
import com.rendalin.miiread.ui.BaseFrag
import com.rendalin.miiread.ui.dlgs.NumberPickerSheet
import com.rendalin.miiread.ui.dlgs.SelectSheet
import com.rendalin.miiread.ui.extra.pageview.flip.PageFlipMode
import com.rendalin.miiread.ui.model.ClickTurnMode
import com.rendalin.miiread.ui.model.ScreenDirection
import com.rendalin.miiread.ui.model.ScreenTimeout
import com.rendalin.miiread.ui.model.TextConvert
import com.rendalin.miiread.ui.model.VolumeTurnMode
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libappshell.ui.OnSubmitListener

class ReaderConfHabitFrag : BaseFrag<IPresenter>() {
	@BindLayout(R.layout.reader_conf_habit_frag)
	private lateinit var layout: ReaderConfHabitFragBinding
	/**
	 * Returning null means this panel runs without a presenter.
	 */
	override fun initInjector(): IPresenter? {
		return null
	}
	/**
	 * One handler serves every row, dispatching on the view id. The `when` has no else branch, so
	 * clicks from any other id do nothing.
	 */
	private val viewEvent = object : ViewEvent {
		override fun onClick(view: View?) {
			when (view?.id) {
				// Tapping the cover only posts a request for the reader menu to page out. The
				// panel itself changes nothing here.
				R.id.cover -> RxBus2.post(RxBus2Tags.UpdateReaderMenuPageOut())
				R.id.link_bar_item -> {
					// Toggle pattern: invert the stored flag, save it, then set the checkbox from
					// that saved value, not from the checkbox's own state. This keeps the row and
					// `AppConf` in step even when the tap lands on the item row.
					val shown = !AppConf.readerLinkBarShow
					AppConf.readerLinkBarShow = shown
					layout.linkBar.isChecked = shown
					RxBus2.post(RxBus2Tags.UpdateReaderLinkBar())
					toast(
						if (shown) "源站地址栏已开启"
						else "源站地址栏已关闭"
					)
				}
				R.id.bottom_text_item -> {
					val shown = !AppConf.readerBottomTextShow
					AppConf.readerBottomTextShow = shown
					layout.bottomText.isChecked = shown
					RxBus2.post(RxBus2Tags.UpdateReaderBottomText())
					toast(
						if (shown) "底部菜单栏文字提示已开启"
						else "底部菜单栏文字提示已关闭"
					)
				}
				R.id.nav_bar_hide_item -> {
					val isNavBarHide = !AppConf.navBarHide
					AppConf.navBarHide = isNavBarHide
					layout.navBarHide.isChecked = isNavBarHide
					RxBus2.post(RxBus2Tags.UpdateReaderNavBarHide())
					toast(
						if (isNavBarHide) "导航栏阅读时隐藏"
						else "导航栏阅读时开启"
					)
				}
				R.id.status_bar_hide_item -> {
					val isStatusBarHide = !AppConf.statusBarHide
					AppConf.statusBarHide = isStatusBarHide
					layout.statusBarHide.isChecked = isStatusBarHide
					// Enable rules: the battery row is enabled only while the status bar is
					// hidden, and the book-name row only while the status bar is hidden and the
					// battery is shown. Example: switching `statusBarHide` to false disables both
					// rows; switching it to true while `showBattery` is false enables only the
					// battery row.
					layout.setShowBatteryEnable(isStatusBarHide)
					layout.setShowBookNameEnable(isStatusBarHide && AppConf.showBattery)
					RxBus2.post(RxBus2Tags.UpdateReaderStatusBarHide())
					toast(
						if (isStatusBarHide) "状态栏阅读时隐藏"
						else "状态栏阅读时开启"
					)
				}
				R.id.show_battery_item -> {
					val isShowBattery = !AppConf.showBattery
					AppConf.showBattery = isShowBattery
					layout.showBattery.isChecked = isShowBattery
					// The book-name row's enabled state here follows the new battery value.
					layout.setShowBookNameEnable(isShowBattery)
					RxBus2.post(RxBus2Tags.UpdateReaderShowBattery())
					toast(
						if (isShowBattery) "时间电量显示已开启"
						else "时间电量显示已关闭"
					)
				}
				R.id.show_book_name_item -> {
					val isShowBookName = !AppConf.showBookName
					AppConf.showBookName = isShowBookName
					layout.showBookName.isChecked = isShowBookName
					RxBus2.post(RxBus2Tags.UpdateReaderShowBookName())
					toast(
						if (isShowBookName) "书籍名称显示已开启"
						else "书籍名称显示已关闭"
					)
				}
				R.id.round_screen_item -> {
					val isRoundScreen = !AppConf.roundScreen
					AppConf.roundScreen = isRoundScreen
					layout.roundScreen.isChecked = isRoundScreen
					RxBus2.post(RxBus2Tags.UpdateReaderRoundScreen())
					toast(
						if (isRoundScreen) "适配带圆角屏幕已开启"
						else "适配带圆角屏幕已关闭"
					)
				}
				R.id.screen_direction_item -> {
					// Select-sheet pattern: labels come from a string array, and the current row
					// text marks the preselected entry. `onSubmit` receives the chosen index,
					// which goes to `ScreenDirection.valueOf`. The array order must therefore line
					// up with what that lookup expects.
					val screenDir = resources.getStringArray(R.array.screen_derection_mode)
					val mList: List<String> = screenDir.toList()
					SelectSheet.newInstance()
						.useReadStyle(true)
						.setTitle(R.string.screen_direction)
						.addItems(mList)
						.setSelectedValue(layout.screenDirection.text?.toString())
						.setOnSubmitListener(object : OnSubmitListener {
							override fun onSubmit(pos: Int) {
								AppConf.screenDirection = ScreenDirection.valueOf(pos)
								setText4ScreenDirection()
								// Posts on the string-tagged `RxBus`, a separate bus from
								// `RxBus2`. Only subscribers listening for this exact tag receive
								// it.
								RxBus.get().post("READ_BOOK_RECREATE", true)
							}
						})
						.setCanceledOnTouchOutside(true)
						.show(childFragmentManager)
				}
				R.id.page_flip_mode_item -> {
					val pageMode = resources.getStringArray(R.array.page_mode)
					val mList: List<String> = pageMode.toList()
					SelectSheet.newInstance()
						.useReadStyle(true)
						.setTitle(R.string.page_mode)
						.addItems(mList)
						.setSelectedValue(layout.pageFlipMode.text?.toString())
						.setOnSubmitListener(object : OnSubmitListener {
							override fun onSubmit(pos: Int) {
								AppConf.pageFlipMode = PageFlipMode.valueOf(pos)
								// The page mode also decides whether the vertical-click row is
								// shown, so that row is refreshed along with the label.
								setText4PageFlipMode()
								setClickTurnVertical()
								RxBus.get().post("READ_BOOK_REFRESH_PAGE", true)
							}
						})
						.setCanceledOnTouchOutside(true)
						.show(childFragmentManager)
				}
				R.id.click_turn_vertical_item -> {
					// No bus event is posted for this toggle. The new value takes effect only
					// where `AppConf.clickTurnVertical` is read next.
					val isClickTurnVertical = !AppConf.clickTurnVertical
					AppConf.clickTurnVertical = isClickTurnVertical
					layout.clickTurnVertical.isChecked = isClickTurnVertical
					toast(
						if (isClickTurnVertical) "滚动模式点击翻页已开启"
						else "滚动模式点击翻页"
					)
				}
				R.id.click_turn_mode_item -> {
					val clickMode = resources.getStringArray(R.array.click_mode)
					val mList: List<String> = clickMode.toList()
					SelectSheet.newInstance()
						.useReadStyle(true)
						.setTitle(R.string.click_mode)
						.addItems(mList)
						.setSelectedValue(layout.clickTurnMode.text?.toString())
						.setOnSubmitListener(object : OnSubmitListener {
							override fun onSubmit(pos: Int) {
								// Click mode and volume mode (below) are saved and relabelled
								// only; neither posts an event.
								AppConf.clickTurnMode = ClickTurnMode.valueOf(pos)
								setText4ClickTurnMode()
							}
						})
						.setCanceledOnTouchOutside(true)
						.show(childFragmentManager)
				}
				R.id.volume_turn_mode_item -> {
					val volumeSigns = resources.getStringArray(R.array.volume_turn_page_mode)
					val mList: List<String> = volumeSigns.toList()
					SelectSheet.newInstance()
						.useReadStyle(true)
						.setTitle(R.string.use_volume_key_turn_page)
						.addItems(mList)
						.setSelectedValue(layout.volumeTurnMode.text?.toString())
						.setOnSubmitListener(object : OnSubmitListener {
							override fun onSubmit(pos: Int) {
								AppConf.volumeTurnMode = VolumeTurnMode.valueOf(pos)
								setText4VolumeTurnMode()
							}
						})
						.setCanceledOnTouchOutside(true)
						.show(childFragmentManager)
				}
				R.id.auto_page_speed_item -> {
					NumberPickerSheet.newInstance()
						.useReadStyle(true)
						.setTitle(R.string.auto_auto_page_speed)
						.setValue(AppConf.autoPageDuration, 5, 120)
						.setOnSubmitListener(object : OnSubmitListener {
							override fun onSubmit(pos: Int) {
								AppConf.autoPageDuration = pos
								setText4AutoPageSpeed()
								toast("设置自动翻页速度成功")
							}
						})
						.setCanceledOnTouchOutside(true)
						.show(childFragmentManager)
				}
				R.id.text_convert_item -> {
					val convert = resources.getStringArray(R.array.jf_convert_mode)
					val mList: List<String> = convert.toList()
					SelectSheet.newInstance()
						.useReadStyle(true)
						.setTitle(R.string.jf_convert)
						.addItems(mList)
						.setSelectedValue(layout.textConvert.text?.toString())
						.setOnSubmitListener(object : OnSubmitListener {
							override fun onSubmit(pos: Int) {
								AppConf.textConvert = TextConvert.valueOf(pos)
								setText4TextConvert()
								RxBus2.post(RxBus2Tags.UpdateReaderTextConvert())
							}
						})
						.setCanceledOnTouchOutside(true)
						.show(childFragmentManager)
				}
				R.id.screen_timeout_item -> {
					val keepLight = resources.getStringArray(R.array.screen_time_out)
					val mList: List<String> = keepLight.toList()
					SelectSheet.newInstance()
						.useReadStyle(true)
						.setTitle(R.string.keep_light)
						.addItems(mList)
						.setSelectedValue(layout.screenTimeout.text?.toString())
						.setOnSubmitListener(object : OnSubmitListener {
							override fun onSubmit(pos: Int) {
								AppConf.screenTimeout = ScreenTimeout.valueOf(pos)
								setText4ScreenTimeout()
								// The raw index is sent as the event payload, not the converted
								// `ScreenTimeout`.
								RxBus.get().post("READ_BOOK_KEEP_SCREEN_ON_CHANGE", pos)
							}
						})
						.setCanceledOnTouchOutside(true)
						.show(childFragmentManager)
				}
			}
		}
	}
	/**
	 * Rebuilds the whole panel from `AppConf`. It runs from `bindView` and again on every
	 * `UpdateReaderMenuPanel` event, so each step must be safe to repeat. The theme is applied
	 * first so the rows are tinted before their values are set.
	 */
	private fun initItemValues() {
		menuThemeUpdate()
		layout.linkBar.isChecked = AppConf.readerLinkBarShow
		layout.bottomText.isChecked = AppConf.readerBottomTextShow
		layout.navBarHide.isChecked = AppConf.navBarHide
		layout.statusBarHide.isChecked = AppConf.statusBarHide
		layout.showBattery.isChecked = AppConf.showBattery
		layout.showBookName.isChecked = AppConf.showBookName
		layout.roundScreen.isChecked = AppConf.roundScreen
		// Uses the same enable rules as the status-bar and battery toggles, this time derived from
		// the stored values.
		layout.setShowBatteryEnable(AppConf.statusBarHide)
		layout.setShowBookNameEnable(AppConf.statusBarHide && AppConf.showBattery)
		// The navigation-bar row is hidden entirely when `ImmersionBar` reports that the activity
		// has no navigation bar.
		layout.navBarHideItem.visibility = if (!ImmersionBar.hasNavigationBar(requireActivity())) View.GONE else View.VISIBLE
		setText4ScreenDirection()
		setText4PageFlipMode()
		setClickTurnVertical()
		setText4ClickTurnMode()
		setText4VolumeTurnMode()
		setText4AutoPageSpeed()
		setText4TextConvert()
		setText4ScreenTimeout()
	}
	/**
	 * Pushes the menu colours into the binding and tints every checkbox with the highlight colour.
	 * One tinted arrow drawable is built once and set on all seven pick-list rows, so they share
	 * that single instance.
	 */
	private fun menuThemeUpdate() {
		val menuTextColor = AppConf.menuTextColor
		val menuHighColor = AppConf.menuHighColor
		val menuPageColor = AppConf.menuPageColor
		layout.setMenuTextColor(menuTextColor)
		layout.setMenuHighColor(menuHighColor)
		layout.setMenuPageColor(menuPageColor)
		val tintState = ColorStateList.valueOf(menuHighColor)
		CompoundButtonCompat.setButtonTintList(layout.linkBar, tintState)
		CompoundButtonCompat.setButtonTintList(layout.bottomText, tintState)
		CompoundButtonCompat.setButtonTintList(layout.navBarHide, tintState)
		CompoundButtonCompat.setButtonTintList(layout.statusBarHide, tintState)
		CompoundButtonCompat.setButtonTintList(layout.showBookName, tintState)
		CompoundButtonCompat.setButtonTintList(layout.showBattery, tintState)
		CompoundButtonCompat.setButtonTintList(layout.roundScreen, tintState)
		CompoundButtonCompat.setButtonTintList(layout.clickTurnVertical, tintState)
		val drawableTint = getDrawableTint(R.drawable.ic_next, menuHighColor)
		layout.screenDirection.setCompoundDrawables(null, null, drawableTint, null)
		layout.pageFlipMode.setCompoundDrawables(null, null, drawableTint, null)
		layout.clickTurnMode.setCompoundDrawables(null, null, drawableTint, null)
		layout.volumeTurnMode.setCompoundDrawables(null, null, drawableTint, null)
		layout.autoPageSpeed.setCompoundDrawables(null, null, drawableTint, null)
		layout.textConvert.setCompoundDrawables(null, null, drawableTint, null)
		layout.screenTimeout.setCompoundDrawables(null, null, drawableTint, null)
	}
	/**
	 * Both subscriptions are keyed by this fragment, which lets `onDestroyView` remove them with a
	 * single call.
	 */
	override fun bindEvent() {
		super.bindEvent()
		RxBus2.subscribe(this, RxBus2Tags.UpdateReaderReadStyle::class.java) {
			menuThemeUpdate()
		}
		RxBus2.subscribe(this, RxBus2Tags.UpdateReaderMenuPanel::class.java) {
			initItemValues()
		}
	}
	override fun bindView() {
		super.bindView()
		layout.lifecycleOwner = this
		layout.setViewEvent(viewEvent)
		initItemValues()
	}
	override fun onDestroyView() {
		// Unsubscribing before `super` stops the handlers, which all touch `layout`, from running
		// once the view is being torn down.
		RxBus2.unsubscribe(this)
		super.onDestroyView()
	}
	/**
	 * The vertical-click row is visible only in `PageFlipMode.Vertical`. Its checkbox is re-synced
	 * every time, even while the row is hidden.
	 */
	fun setClickTurnVertical() {
		layout.clickTurnVerticalItem.visibility = if (AppConf.pageFlipMode == PageFlipMode.Vertical)
			View.VISIBLE else View.GONE
		layout.clickTurnVertical.isChecked = AppConf.clickTurnVertical
	}
	fun setText4AutoPageSpeed() {
		// The duration is formatted into the description string resource as its single argument.
		layout.autoPageSpeed.text = getString(R.string.auto_next_page_speed_desc, AppConf.autoPageDuration)
	}
	fun setText4ClickTurnMode() {
		// The `when` is used as a value, so it must cover every case of its subject type. Adding a
		// mode forces a new branch here and in the other `setText4*` helpers.
		layout.clickTurnMode.setText(
			getString(
				when (AppConf.clickTurnMode) {
					ClickTurnMode.RightHand -> R.string.click_mode_right_hand
					ClickTurnMode.LeftHand -> R.string.click_mode_left_hand
					ClickTurnMode.Anywhere -> R.string.click_mode_screen
				}
			)
		)
	}
	fun setText4PageFlipMode() {
		layout.pageFlipMode.setText(
			getString(
				when(AppConf.pageFlipMode) {
					PageFlipMode.Cover -> R.string.page_mode_COVER
					PageFlipMode.Simulate -> R.string.page_mode_SIMULATION
					PageFlipMode.Slide -> R.string.page_mode_SLIDE
					PageFlipMode.Vertical -> R.string.page_mode_SCROLL
					PageFlipMode.None -> R.string.page_mode_NONE
				}
			)
		)
	}
	fun setText4ScreenDirection() {
		layout.screenDirection.setText(
			getString(
				when(AppConf.screenDirection) {
					ScreenDirection.Default -> R.string.screen_unspecified
					ScreenDirection.Portrait -> R.string.screen_portrait
					ScreenDirection.Landscape -> R.string.screen_landscape
				}
			)
		)
	}
	fun setText4ScreenTimeout() {
		val keepLight = resources.getStringArray(R.array.screen_time_out)
		val mList: List<String> = keepLight.toList()
		// `screenTimeout.value` indexes the same array the picker shows. For example, a value of 2
		// shows the third label, and a value outside the array throws `IndexOutOfBoundsException`.
		layout.screenTimeout.text = mList[AppConf.screenTimeout.value]
	}
	fun setText4TextConvert() {
		layout.textConvert.setText(
			getString(
				when(AppConf.textConvert) {
					TextConvert.Normal -> R.string.jf_convert_o
					TextConvert.Traditional2Simplified -> R.string.jf_convert_f
					TextConvert.Simplified2Traditional -> R.string.jf_convert_j
				}
			)
		)
	}
	fun setText4VolumeTurnMode() {
		layout.volumeTurnMode.setText(
			getString(
				when(AppConf.volumeTurnMode) {
					VolumeTurnMode.Never -> R.string.use_volume_key_turn_page0_never
					VolumeTurnMode.Normal -> R.string.use_volume_key_turn_page1_only_zoom
					VolumeTurnMode.NormalOrAloud -> R.string.use_volume_key_turn_page2_both_zoom_speech
				}
			)
		)
	}
	companion object {
		/**
		 * Creates the panel with no arguments; all of its state comes from `AppConf`.
		 */
		fun newInstance(): ReaderConfHabitFrag {
			return ReaderConfHabitFrag()
		}
	}
}
