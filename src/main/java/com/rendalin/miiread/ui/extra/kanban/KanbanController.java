/*
 * Shows one dialog at a time with the current time, the stored reading duration, and optionally
 * local weather and a random book tip, with its switches saved in AppConf. showKanban takes the
 * write lock on statesLock, closes any open dialog, builds the view in showKanbanNormal and marks
 * the state OPEN. hideKanban and the dialog's dismiss listener mark it CLOSED and call
 * cancelWebRequest. While open, a one-second CountDownTimer rewrites the clock text, and
 * getWebInfo chains location, weather and book requests whose strings are merged by getInfoText.
 * Each request's Disposable and the timer are kept in fields so that closing can stop them.
 */
package com.rendalin.miiread.ui.extra.kanban;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.rendalin.miiread.AppConf;
import com.rendalin.miiread.R;
import com.rendalin.miiread.service.KanbanService;
import com.rendalin.miiread.ui.widget.blur.BlurringConstrainLayout;
import com.rendalin.miiread.ui.widget.views.UIToolbarMenuButton;
import com.rendalin.miiread.utils.ui.UIDrawableUtil;
import com.briletec.bookread.data.model.book.BookSearch;
import com.briletec.libapparch.data.observer.SimpleObserver;
import com.briletec.libapputil.ColorUtil;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class KanbanController {
    /**
     * Single shared instance, created on the first getInstance call and reused after that.
     */
    private static KanbanController controller;
    /**
     * Holds the Disposable of every location, weather and book request started while the dialog is
     * open, so cancelWebRequest can stop any that are still running.
     */
    List<Disposable> disposableList = new ArrayList<>();
    private CountDownTimer timer;
    /**
     * The three pieces of the info text: the clock and reading-time line, the weather paragraph
     * and the book-tip paragraph. Each stays empty until it is first generated.
     */
    private String timeS = "";
    private String weatherS = "";
    private String sugS = "";
    /**
     * Holds the weather or tip text that was hidden when its switch was turned off, so turning the
     * switch back on shows it again at once.
     */
    private String weatherSTemp = "";
    private String sugSTemp = "";

    /**
     * Guarded by statesLock. It is written only under the write lock, in hideKanban, showKanban
     * and the dismiss listener.
     */
    private States states = States.CLOSED;
    private Dialog kanbanDlg ;

    private ReentrantReadWriteLock statesLock = new ReentrantReadWriteLock();

    /**
     * Open and closed states, each carrying a display label.
     */
    public enum States{
        OPEN("看板开启"),CLOSED("看板关闭");
        public String str ;
        States(String str){
            this.str = str;
        }
    }

    /**
     * Display modes for the dialog. showKanban only handles normal, which carries a display name
     * and a description.
     */
    public enum KanBanType{
        normal("默认","系统默认看板娘模式");
        public String typeName;
        public String desc;
        KanBanType(String name,String desc){
            this.typeName = name;
            this.desc = desc;
        }
    }

    private KanbanController(){
    }

    /**
     * Disposes each live request and skips null or already-disposed entries, empties the list,
     * then cancels and drops the clock timer. Any exception is swallowed, so closing always goes
     * through. A second call finds an empty list and a null timer.
     */
    private void cancelWebRequest(){
        try {
            for (Disposable disposable  : disposableList){
                if (disposable != null && !disposable.isDisposed()){
                    disposable.dispose();
                }
            }
            disposableList.clear();
            if (timer != null){
                timer.cancel();
                timer = null;
            }
        }catch (Exception ignore){}
    }

    /**
     * The leading newlines and tabs make the tip start as its own indented paragraph below the
     * clock line.
     */
    final void generateSugStr(BookSearch bookSearch){
        sugS = String.format("\n\n\t\t\t\t小说推荐《%s》，快去搜索里找找吧！",bookSearch.getName());
    }

    /**
     * Builds the weather paragraph from the district of the resolved address, plus the weather
     * type, temperature and advice text. It has the same paragraph prefix as the book tip.
     */
    final void generateWeatherStr(LocationController.WebAddress address, WeatherController.WeatherInfo weatherInfo){
        weatherS = String.format("\n\n\t\t\t\t%s天气%s，气温%s，%s",address.addressComponent.district,weatherInfo.tempType ,weatherInfo.temp,weatherInfo.adv);
    }

    /**
     * The order is fixed: clock line, then weather, then tip. A piece that is turned off or not
     * yet fetched adds nothing, because it is an empty string.
     */
    final String getInfoText(){
        return timeS + weatherS + sugS;
    }

    public static KanbanController getInstance(){
        if (controller == null){
            synchronized (KanbanController.class){
                controller = new KanbanController();
            }
        }
        return controller;
    }

    /**
     * Asks for a random book tip when that option is on, recording its request so that
     * cancelWebRequest stops it, and rewrites the info text when the tip arrives.
     */
    private void suggestBook(AppCompatTextView info){
        if (AppConf.INSTANCE.getKanbanSuggestBook()){
            RandomBookSugController.getInstance().getSug(new SimpleObserver<Object>() {
                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    disposableList.add(d);
                }

                @Override
                public void onNext(Object o) {
                    if (o instanceof BookSearch){
                        BookSearch bookSearch = (BookSearch) o;
                        generateSugStr(bookSearch);
                        info.setText(getInfoText());
                    }
                }
                @Override
                public void onError(Throwable e) {
                }
            });
        }
    }

    /**
     * Runs the requests in sequence: address, then weather for that address's district, then the
     * book tip. The tip runs after weather succeeds or after either step fails. When weather is
     * off, only the tip runs. Every subscription records its Disposable for cancelWebRequest.
     */
    private void getWebInfo(AppCompatTextView info,View view){
        if (AppConf.INSTANCE.getKanbanSuggestWeather()){
            LocationController.getInstance().getAddressByWebBaiduApi(view.getContext(), new SimpleObserver<LocationController.WebAddress>() {
                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    disposableList.add(d);
                }
                @Override
                public void onNext(LocationController.WebAddress webAddress) {
                    WeatherController.getInstance().getWeatherInfo(webAddress, WeatherController.AddrLevel.district, new SimpleObserver<WeatherController.WeatherInfo>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            disposableList.add(d);
                        }

                        @Override
                        public void onNext(WeatherController.WeatherInfo weatherInfo) {
                            generateWeatherStr(webAddress,weatherInfo);
                            info.setText(getInfoText());
                            suggestBook(info);
                        }
                        @Override
                        public void onError(Throwable e) {
                            suggestBook(info);
                        }
                    });
                }
                @Override
                public void onError(Throwable e) {
                    suggestBook(info);
                }
            });
        }else{
            suggestBook(info);
        }
    }

    /**
     * Reads the state under the read lock so it never sees a half-finished write from show or
     * hide.
     */
    public States getStates(){
        try{
            statesLock.readLock().lock();
            return states;
        }finally {
            statesLock.readLock().unlock();
        }
    }

    /**
     * Does nothing when already CLOSED; the finally block still releases the lock. kanbanDlg is
     * set to null before the dismiss listener runs, so that listener does its own cleanup. It
     * finds nothing left to cancel.
     */
    public void hideKanban(){
        try{
            statesLock.writeLock().lock();
            if (states == States.CLOSED){
                return;
            }
            if (kanbanDlg != null){
                kanbanDlg.dismiss();
                kanbanDlg = null;
            }
            states = States.CLOSED;
            cancelWebRequest();
        }catch(Exception ignored){

        }finally {
            statesLock.writeLock().unlock();
        }
    }

    /**
     * Called from showKanban while the write lock is held. ReentrantReadWriteLock lets the holder
     * of the write lock also take the read lock, so this does not block.
     */
    @SuppressLint("SetTextI18n")
    private synchronized void showKanbanNormal(View v) {
        try {
            statesLock.readLock().lock();
            View view = LayoutInflater.from(v.getContext()).inflate(R.layout.layout_kanban_normal, null, false);
            // A tap anywhere on the dialog's root view closes it.
            view.setOnClickListener(view1 -> hideKanban());
            kanbanDlg = new AlertDialog.Builder(v.getContext(),R.style.alertDialogKanban).setView(view).show();
            // Closing the dialog by any route (back, outside tap or dismiss) ends up here. If a
            // newer dialog has replaced this one by the time the listener runs, it returns and
            // leaves the newer dialog's state and requests alone.
            kanbanDlg.setOnDismissListener(dialog -> {
                try {
                    statesLock.writeLock().lock();
                    if (kanbanDlg != null && dialog != kanbanDlg){
                        return;
                    }
                    if (states != States.CLOSED){
                        states = States.CLOSED;
                    }
                    cancelWebRequest();
                }finally {
                    statesLock.writeLock().unlock();
                }
            });
            BlurringConstrainLayout blurredView = view.findViewById(R.id.blur_v);
            // The panel is drawn as a blur of the host view v, with the dialog background colour
            // at 75% alpha laid over it.
            blurredView.setOverlayColor(ColorUtil.INSTANCE.adjustAlpha(UIDrawableUtil.getNormalDialogBgClr(v.getContext()),0.75f));
            blurredView.setBlurredView(v);
            // An empty listener makes the panel consume taps, so taps on the content don't reach
            // the root view's close listener.
            blurredView.setOnClickListener(v1 -> {
            });

            AppCompatTextView info = view.findViewById(R.id.info);

            final SimpleDateFormat df = new SimpleDateFormat("M月dd日，H时\tmm分", Locale.CHINESE);
            df.format(new Date(System.currentTimeMillis()));
            UIToolbarMenuButton settingBtn = view.findViewById(R.id.setting);
            SwitchCompat remindSwitch = view.findViewById(R.id.remind_switch);
            AppCompatTextView remindTime = view.findViewById(R.id.remind_time);
            RadioGroup remindDeltaGrp = view.findViewById(R.id.remind_delta_grp);
            SwitchCompat bookSugSwitch = view.findViewById(R.id.book_sug_switch);
            SwitchCompat weatherSwitch = view.findViewById(R.id.weather_switch);
            AppCompatTextView remindDeltaText = view.findViewById(R.id.remind_delta);
            AppCompatRadioButton remindDelta15 = view.findViewById(R.id.remind15);
            AppCompatRadioButton remindDelta30 = view.findViewById(R.id.remind30);
            AppCompatRadioButton remindDelta60 = view.findViewById(R.id.remind60);
            final View divider = view.findViewById(R.id.divider);

            final int defaultTxtClr = UIDrawableUtil.getDialogTxtDefaultClr(v.getContext());
            info.setTextColor(defaultTxtClr);
            remindSwitch.setTextColor(defaultTxtClr);
            remindTime.setTextColor(defaultTxtClr);
            remindDeltaText.setTextColor(defaultTxtClr);
            remindDelta15.setTextColor(defaultTxtClr);
            remindDelta30.setTextColor(defaultTxtClr);
            remindDelta60.setTextColor(defaultTxtClr);
            bookSugSwitch.setTextColor(defaultTxtClr);
            weatherSwitch.setTextColor(defaultTxtClr);
            settingBtn.setTintColor(defaultTxtClr);

            divider.setBackgroundColor(UIDrawableUtil.getDialogDividerClr(v.getContext()));

            // The switches and the radio group are set before their listeners are attached.
            // Loading stored values therefore does not write back to AppConf, start requests or
            // push a 30-minute interval to KanbanService.
            remindSwitch.setChecked(AppConf.INSTANCE.getKanbanSwitch());
            bookSugSwitch.setChecked(AppConf.INSTANCE.getKanbanSuggestBook());
            weatherSwitch.setChecked(AppConf.INSTANCE.getKanbanSuggestWeather());
            remindTime.setText(30 + "分钟");
            remindDeltaGrp.check(R.id.remind30);

            // Every setting control starts hidden. The settings button's onOpen shows them.
            remindSwitch.setVisibility(View.GONE);
            remindTime.setVisibility(View.GONE);
            remindDeltaGrp.setVisibility(View.GONE);
            bookSugSwitch.setVisibility(View.GONE);
            weatherSwitch.setVisibility(View.GONE);


            UIToolbarMenuButton.OnMenuButtonClickListener onMenuButtonClickListener = new UIToolbarMenuButton.OnMenuButtonClickListener() {
                @Override
                public void onClose() {
                    remindSwitch.setVisibility(View.GONE);
                    remindTime.setVisibility(View.GONE);
                    remindDeltaGrp.setVisibility(View.GONE);
                    bookSugSwitch.setVisibility(View.GONE);
                    weatherSwitch.setVisibility(View.GONE);
                }

                @Override
                public void onOpen() {
                    remindSwitch.setVisibility(View.VISIBLE);
                    remindTime.setVisibility(AppConf.INSTANCE.getKanbanSwitch() ? View.VISIBLE : View.GONE);
                    if (AppConf.INSTANCE.getKanbanSwitch()){
                        remindDeltaGrp.setVisibility(View.VISIBLE);
                        remindTime.setVisibility(View.VISIBLE);
                    }
                    bookSugSwitch.setVisibility(View.VISIBLE);
                    weatherSwitch.setVisibility(View.VISIBLE);
                }
            };
            settingBtn.setOnMenuButtonClickListener(onMenuButtonClickListener);

            remindSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                AppConf.INSTANCE.setKanbanSwitch(isChecked);
                if (isChecked){
                    remindDeltaGrp.setVisibility(View.VISIBLE);
                    remindTime.setVisibility(View.VISIBLE);
                }else{
                    remindDeltaGrp.setVisibility(View.GONE);
                    remindTime.setVisibility(View.GONE);
                }
            });

            // Turning the switch off moves the current tip into sugSTemp, and turning it on moves
            // it back. getWebInfo then refetches according to the new settings; with the tip off,
            // that request is skipped. The weather switch below works the same way with weatherS.
            bookSugSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                AppConf.INSTANCE.setKanbanSuggestBook(isChecked);
                if (!isChecked){
                    sugSTemp = sugS;
                    sugS = "";
                }else{
                    sugS = sugSTemp;
                    sugSTemp = "";
                }
                getWebInfo(info,v);
            });

            weatherSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                AppConf.INSTANCE.setKanbanSuggestWeather(isChecked);
                if (!isChecked){
                    weatherSTemp = weatherS;
                    weatherS = "";
                }else{
                    weatherS = weatherSTemp;
                    weatherSTemp = "";
                }
                getWebInfo(info,v);
            });

            // Maps the chosen button to 15, 30 or 60 minutes, falling back to 30 for any other id.
            // It updates the label, sends the interval to KanbanService and restarts the service's
            // check timing.
            remindDeltaGrp.setOnCheckedChangeListener((group, checkedId) -> {
                int t = 30;
                switch (checkedId){
                    case R.id.remind15 :
                        t = 15;
                        break;
                    case R.id.remind30 :
                        t = 30;
                        break;
                    case R.id.remind60 :
                        t = 60;
                        break;
                }
                remindTime.setText(t + "分钟");
                KanbanService.setKanbanCheckTimeDelta(t);
                KanbanService.resetKanbanLstCheckTime();
            });

            // The first fetch runs on the host view's queue 600 ms after the dialog is built, not
            // inside this call.
            v.postDelayed(() -> getWebInfo(info,v),600L);
            // A one-element array lets the timer callback add to a value captured from the
            // enclosing method. It starts from the duration stored in AppConf.
            final long[] appUseTime = {AppConf.INSTANCE.getKanbanReadDuration()};
            // one-second timer that restarts itself on finish to keep the clock text updating
            timer = new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick adds 1000 ms. For example, a stored 125000 ms becomes 126000,
                    // which the format below shows as 126000/1000/60 = 2 minutes and 126 % 60 = 6
                    // seconds.
                    appUseTime[0] += 1000;
                    String now = df.format(new Date(System.currentTimeMillis()));
                    timeS   = String.format("\t\t\t\t现在是%s,  在书迷中泡了 %s分钟 %s 秒。", now,
                            appUseTime[0]/1000L/60L,
                            (appUseTime[0]/1000L) %60L
                    );
                    info.setText(
                            getInfoText()
                    );
                }

                @Override
                public void onFinish() {
                    timer.start();
                }
            }.start();

        }catch (Exception ignored){
        }finally {
            statesLock.readLock().unlock();
        }
    }

    /**
     * Replaces any open dialog with a new one. hideKanban can take the same write lock again
     * because it is reentrant. The state becomes OPEN after the view is built, and the service's
     * last check time is reset.
     */
    public void showKanban(KanBanType type,View v){
        try{
            statesLock.writeLock().lock();
            if (states == States.OPEN){
                hideKanban();
            }
            switch (type){
                case normal :
                    showKanbanNormal(v);
                    break;
            }
            states = States.OPEN;
            KanbanService.resetKanbanLstCheckTime();
        }finally {
            statesLock.writeLock().unlock();
        }
    }
}
