package com.briletec.libappshell;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.briletec.libapparch.AppEx;
import com.briletec.libapparch.data.net.Http;
import com.briletec.libapparch.data.observer.SingleSimpleObserver;
import com.briletec.libappshell.model.ShellConf;
import com.briletec.libappshell.model.ShellInitInfo;
import com.briletec.libappshell.model.ShellPref;
import com.briletec.libappshell.model.Urls;
import com.google.gson.Gson;

import io.reactivex.schedulers.Schedulers;

/**
 * The shell's state: what the app handed it at start ({@link #initInfo}), the served shell
 * config ({@link #conf}) and where the update info is ({@link #updateUrl}).
 */
public final class ShellMgr {
    public static ShellInitInfo initInfo;
    public static ShellConf conf;
    public static final MutableLiveData<String> updateUrl = new MutableLiveData<>();

    private ShellMgr() {
    }

    public static ShellInitInfo getInitInfo() {
        return initInfo;
    }

    public static ShellConf getConf() {
        return conf;
    }

    public static MutableLiveData<String> getUpdateUrl() {
        return updateUrl;
    }

    /**
     * Takes the app's start info, applies the cached shell config, tells the waiting splash that
     * the app is ready, then fetches the served config from {@code serverRoot}.
     */
    public static void init(Application app, ShellInitInfo info, String serverRoot) {
        initInfo = info;
        applyConf(ShellPref.INSTANCE.getConf());
        AppEx.INSTANCE.getAppModel().getAppInitialized().postValue(true);
        if (serverRoot == null) return;
        String url = serverRoot.replaceAll("/+$", "") + String.format(Urls.INSTANCE.getConfRoot(), info.getApplicationId(), 1);
        Http.Companion.newInstance(url, false).getJsonBySingle(url)
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleSimpleObserver<com.briletec.libapparch.data.net.model.ResJson>() {
                    @Override
                    public void onSuccess(com.briletec.libapparch.data.net.model.ResJson json) {
                        if (applyConf(json.getData())) ShellPref.INSTANCE.setConf(json.getData());
                    }
                });
    }

    /** Parses a shell config and copies its switches into ShellPref; false when it doesn't parse. */
    static boolean applyConf(String json) {
        if (json == null || json.isEmpty()) return false;
        ShellConf parsed;
        try {
            parsed = new Gson().fromJson(json, ShellConf.class);
        } catch (Exception e) {
            return false;
        }
        if (parsed == null) return false;
        conf = parsed;
        ShellPref.INSTANCE.setAdsOn(parsed.getAdsOn());
        ShellPref.INSTANCE.setAdsSplashResumeOn(parsed.getAdsSplashResumeOn());
        if (parsed.getAdsSplashResumeInterval() > 0) ShellPref.INSTANCE.setAdsSplashResumeInterval(parsed.getAdsSplashResumeInterval());
        ShellPref.INSTANCE.setCheckAppUpdate(parsed.getCheckAppUpdate());
        ShellPref.INSTANCE.setCheckAppCrack(parsed.getCheckAppCrack());
        if (parsed.getUpdateUrl() != null) updateUrl.postValue(parsed.getUpdateUrl());
        return true;
    }
}
