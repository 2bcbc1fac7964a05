/*
 * Gets the current weather for a WebAddress. It builds a page URL from the pinyin of the district,
 * city or province name plus today's date, downloads the HTML on an io thread, and pulls out the
 * temperature, the weather type and the advice text with Jsoup. On any failure getWeatherInfo
 * retries one level up, from district to city to province, and reports the error only after the
 * province attempt fails.
 */
package com.rendalin.miiread.ui.extra.kanban;

import com.rendalin.miiread.core.RxModel;
import com.rendalin.miiread.ui.model.analyzeRule.AnalyzeHeaders;
import com.rendalin.miiread.ui.model.impl.IHttpGetApi;
import com.briletec.libapparch.data.net.ServerHost;
import com.briletec.libapparch.data.observer.SimpleObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/*
根据结构化地址拼音化后请求天气页面 解析当前天气信息
 */
public class WeatherController {
    /**
     * Each level points to the next broader one: district to city to province to invalid, and
     * invalid's own prevLevel is null; reaching invalid stops the retries.
     */
    public enum AddrLevel {
        invalid(null),province(invalid),city(province),district(city);
        public AddrLevel prevLevel;
        AddrLevel(AddrLevel prevLevel) {
            this.prevLevel = prevLevel;
        }
    }

    private static WeatherController controller = null;

    private WeatherController() { }
    private Observable<WeatherInfo> analyzeWeatherInfo(String resp) {
        return Observable.create(emitter -> {
            // A null body fails at once; otherwise any missing element gives an exception that the
            // catch turns into one generic error.
            if(resp == null) {
                emitter.onError(new Throwable("weatherinfo resp isNULL"));
                emitter.onComplete();
                return;
            }

            try {
                Document document = Jsoup.parse(resp);
                Element uperTopWeather = document.getElementsByClass("tempbox_left").first();
                Element uperBottomWeather = document.getElementsByClass("tempbox_right").first();
                Element midAdv = document.getElementsByClass("tempbox_chuanyi").first();

                // The temperature is the first span in the first "tempbox_left" element and the
                // type is the second span; get(1) throws when there are fewer than two spans,
                // which ends in the catch.
                String temp = uperTopWeather.getElementsByTag("span").first().text();
                String tempType = uperTopWeather.getElementsByTag("span").get(1).text();
                String adv = midAdv.getElementsByTag("span").first().text();
                WeatherInfo w = new WeatherInfo();
                w.temp = temp;
                w.tempType = tempType;
                w.adv = adv;
                emitter.onNext(w);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(new Throwable("analyzeWeatherInfo err"));
                emitter.onComplete();
            }
        });
    }
    /**
     * All fields start as "", so a missing value is never null.
     */
    public static class WeatherInfo {
        public String temp = "";
        public String tempType = "";
        public String adv = "";
    }


    public static WeatherController getInstance() {
        if(controller == null) {
            synchronized (WeatherController.class) {
                controller = new WeatherController();
            }
        }

        return controller;
    }

    /**
     * Base path for the pages; the pinyin name and the date are appended to it.
     */
    private static final String weatherApiUrl = "https://www.tianqi.com/tianqi/";

    //    按地址级别拼音化 拼出天气页面地址
    private String getWeatherApiFullUrl(LocationController.WebAddress address,
                                        AddrLevel level) {
        // addressComponent must be set, because it is read here without a null check.
        String province = address.addressComponent.province; //XX省
        String city = address.addressComponent.city;    //oo市, 直辖市为 oo市
        String district = address.addressComponent.district; //区/县/自治州
//      港澳地区单独处理
        if(province.startsWith("香港")) {
            province = "香港";
        } else if(province.startsWith("澳门")) {
            province = "澳门";
        }
//          去掉市/州、区/县/州后缀
        int i;
        // i is set to 2 inside this first test, which always runs, and the district check reuses
        // it; only names longer than two characters lose their suffix, so "杭州市" becomes "杭州" while
        // a two-character name stays whole.
        if(city.length() > (i = 2) && (city.endsWith("市")
                || city.endsWith("州"))) {
            city = city.substring(0, city.length() - 1);
        }

        // Only one trailing character is removed, so a name whose stem also ends in a suffix
        // character keeps that character.
        if(district.length() > i && (district.endsWith
                ("区") || district.endsWith("县")
                || district.endsWith("州"))) {
            district = district.substring(0, district.length() - 1);
        }

        // Each name becomes joined pinyin, such as "杭州" to "hangzhou".
        province = PinyinController.getFullSpell(province);
        city = PinyinController.getFullSpell(city);
        district = PinyinController.getFullSpell(district);

        // yyyyMMdd gives an eight-digit date in the device's default time zone, and Locale.US
        // keeps the digits ASCII; the path takes the form "hangzhou/" plus that date plus ".html".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        long currentTime = System.currentTimeMillis();
        Date mDate = new Date(currentTime);

        String weatherDataApiPath = "";
        // Any level other than province or city, district included, uses the district name.
        if(level == AddrLevel.province) {
            weatherDataApiPath = province
                    + "/" + simpleDateFormat.format(mDate) + ".html";
        } else if(level == AddrLevel.city) {
            weatherDataApiPath = city
                    + "/" + simpleDateFormat.format(mDate) + ".html";
        } else {
            weatherDataApiPath = district
                    + "/" + simpleDateFormat.format(mDate) + ".html";
        }

        return ServerHost.INSTANCE.map(weatherApiUrl + weatherDataApiPath);
    }

    //  请求失败时逐级退回上一级地址重试
    public void getWeatherInfo(LocationController.WebAddress address,
                               AddrLevel level, SimpleObserver<WeatherInfo> valueCallback) {
        // The Retrofit instance is built on this base, while the full page URL is passed
        // separately to getWebContent.
        String baseUrl = "https://www.tianqi.com/tianqi/";
        String weatherProviderUrl = getWeatherApiFullUrl(address, level);
        RxModel.getNewInstance().getRetrofitString(baseUrl)
                .create(IHttpGetApi.class).getWebContent(weatherProviderUrl, AnalyzeHeaders.getMap(null))
                .flatMap(response -> analyzeWeatherInfo(response.body()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<WeatherInfo>() {
                    @Override
                    public void onNext(WeatherInfo weatherInfo) {
                        valueCallback.onNext(weatherInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
//                        地址级别向上一级缩减
                        AddrLevel nextLevel = level.prevLevel;
                        if(nextLevel == AddrLevel.invalid) {
                            valueCallback.onError(e);
                        } else {
                            getWeatherInfo(address, nextLevel, valueCallback);
                        }
                    }
                });
    }
}
