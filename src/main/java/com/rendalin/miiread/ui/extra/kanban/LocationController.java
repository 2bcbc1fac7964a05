/*
 * Finds the device's position and turns it into an address, either through the platform Geocoder
 * or through a web geocoding API whose JSON reply is parsed into a WebAddress. Both paths start
 * from getLocation, which picks the most accurate last-known fix across providers and also asks
 * for single fresh updates that arrive later at locationListener. The web path builds a query from
 * latitude, longitude and the key, fetches and parses it on an io thread through flatMap into
 * analyzeWebAddress, and delivers the result on the main thread. One shared instance is handed out
 * by getInstance.
 */
package com.rendalin.miiread.ui.extra.kanban;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rendalin.miiread.core.RxModel;
import com.rendalin.miiread.ui.model.analyzeRule.AnalyzeHeaders;
import com.rendalin.miiread.ui.model.impl.IHttpGetApi;
import com.briletec.libapparch.data.net.ServerHost;
import com.briletec.libapparch.data.observer.SimpleObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

/*
 * 定位相关
 * 本地Android-Api : getAddressByAndroidApi
 * 百度地图网络api : getAddressByWebBaiduApi
 */
public class LocationController {

    /**
     * Created lazily by getInstance; the private constructor leaves getInstance as the only way to
     * obtain it.
     */
    private static LocationController controller = null;
    private LocationController() { }
//  解析百度地图api响应 获取结构化地址
    private Observable<WebAddress> analyzeWebAddress(Location location,
                                                     String respStr) {
        // Emits one WebAddress and completes, or emits an error; every error path also calls
        // onComplete, which an emitter ignores once it has already terminated with an error.
        return Observable.create(emitter -> {
            try {
                // A null body, as from a request that returned nothing, is reported as an error
                // before any parsing.
                if(respStr == null) {
                    emitter.onError(new Throwable("can't get address info"));
                    emitter.onComplete();
                    return;
                }

                JsonParser parser = new JsonParser();
                JsonObject json = parser.parse(respStr).getAsJsonObject();
                String status = json.get("status").getAsString();
                // Any status other than exactly "OK" fails, compared case-sensitively; a reply
                // with status "INVALID" would give the error text "web api status INVALID".
                if(status.compareTo("OK") != 0) {
                    emitter.onError(new Throwable("web api status " + status));
                    emitter.onComplete();
                    return;
                }

                JsonObject result = json.get("result").getAsJsonObject();
                if(result != null) {
                    WebAddress webAddress = new WebAddress();
                    WebAddress.AddressComponent addressComponent = new WebAddress.AddressComponent();

                    // Each field is read with get().getAsX(), so a missing key gives null and a
                    // NullPointerException, and a wrong type throws; both land in the catch below,
                    // so a partly filled address is never emitted.
                    String formatted_address= result.get("formatted_address").getAsString();
                    String business = result.get("business").getAsString();
                    // cityCode has to be numeric in the reply, because getAsInt throws on text
                    // that is not a number.
                    int cityCode = result.get("cityCode").getAsInt();

                    JsonObject addressComponentObj = result.get("addressComponent").getAsJsonObject();
                    String city = addressComponentObj.get("city").getAsString();
                    String direction = addressComponentObj.get("direction").getAsString();
                    String distance = addressComponentObj.get("distance").getAsString();
                    String district = addressComponentObj.get("district").getAsString();
                    String province = addressComponentObj.get("province").getAsString();
                    String street = addressComponentObj.get("street").getAsString();
                    String street_number = addressComponentObj.get("street_number").getAsString();

                    addressComponent.city = city;
                    addressComponent.direction = direction;
                    addressComponent.distance = distance;
                    addressComponent.district = district;
                    addressComponent.province = province;
                    addressComponent.street = street;
                    addressComponent.street_number = street_number;

                    webAddress.formatted_address = formatted_address;
                    webAddress.business = business;
                    webAddress.cityCode = cityCode;
                    webAddress.addressComponent = addressComponent;
                    // The source fix is kept with the address, so callers get both the coordinates
                    // and the place names from one object.
                    webAddress.location = location;

                    emitter.onNext(webAddress);
                    emitter.onComplete();
                }
            } catch (Exception e) {
                // The caught exception is replaced by a fixed message, so the observer cannot tell
                // which field failed.
                emitter.onError(new Throwable("Analyze web address err"));
                emitter.onComplete();
            }
        });
    }

    /**
     * Creates the instance on the first call; the null check runs before the lock is taken.
     */
    public static LocationController getInstance() {
        if(controller == null) {
            synchronized (LocationController.class) {
                controller = new LocationController();
            }
        }
        return controller;
    }
// 通过定位对象获取经纬度
    public void GetLatitudeAndLongitude(Location location) {
        double latitude;
        double longitude;
        if(location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }

    //  android api通过经纬度获取地理信息
    @Nullable
    public Address getAddressByAndroidApi(Context context, Location location) {
        // Stays null when location is null or when the Geocoder call throws, and then the method
        // returns null.
        List<Address> addresses = null;
        if(location != null) {
            try {
                Geocoder gcd = new Geocoder(context, Locale.getDefault())
;
                // maxResults of 1 asks for at most one candidate, which is the one returned below.
                addresses = gcd.getFromLocation(location.getLatitude(),
                        location.getLongitude(), 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // An empty list, meaning no match for the coordinates, also gives null.
        if(addresses != null && addresses.size() > 0) {
            return addresses.get(0);
        }

        return null;
    }

    //Location对象获取结构化地址 if the location is not null
//    valueCallback onNext for 'WebAddress Struct'/onError
    public static String webapiUrl = "http://api.map.baidu.com/geocoder?output=json";
    /**
     * Query parameter names: the first carries "lat,lng" and the second carries webapiKey.
     */
    public static String webapiParamKey0 = "location";
    public static String webapiParamKey1 = "ak";
//    百度地图api key
    public static String webapiKey = "YOUR_BAIDU_MAP_AK";
    /**
     * Reports either one WebAddress or an error through valueCallback.
     */
    public void getAddressByWebBaiduApi(Context context,
                                        SimpleObserver<WebAddress> valueCallback) {
        // Uses the cached fix returned right away; the fresh updates requested inside getLocation
        // go to the listener and are not waited for here.
        Location location = getLocation(context, locationListener);
        if (location == null) {
            // With no fix, the error reaches valueCallback at once on the calling thread, with no
            // network request.
            Observable.<WebAddress>error(new Throwable("can't get location")).subscribe(valueCallback);
            return;
        }
        // The Retrofit instance is built on baseUrl, while the full query URL is passed separately
        // to getWebContent.
        String baseUrl = "https://www.baidu.com/";
        // Latitude comes first: for latitude 31.2 and longitude 121.5 the query ends in
        // "&location=31.2,121.5&ak=" followed by webapiKey, and the whole string then passes
        // through ServerHost.INSTANCE.map.
        String url = ServerHost.INSTANCE.map(webapiUrl + "&" +webapiParamKey0
                + "=" + location.getLatitude() + ","
                + location.getLongitude()
                + "&" + webapiParamKey1 + "=" + webapiKey);
        // The request and analyzeWebAddress run on an io thread and valueCallback is called on the
        // main thread.
        RxModel.getNewInstance().getRetrofitString(baseUrl)
                .create(IHttpGetApi.class).getWebContent(url, AnalyzeHeaders.getMap(null))
                .flatMap(response -> analyzeWebAddress(location, response.body()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(valueCallback);
    }

    //  检查是否开启了定位
    public boolean isOPen(Context context) {
        // Reports only whether the GPS or network provider is switched on, not whether this app
        // holds location permission; with no LocationManager it returns false.
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }

        // 通过GPS卫星定位
        boolean isGpsProviderEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 通过WLAN或移动网络确定的位置
        boolean isNetWorkProviderEnabled = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (isGpsProviderEnabled || isNetWorkProviderEnabled) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Receives the single updates requested in getLocation; only onLocationChanged does any work.
     */
    public LocationListener locationListener = new LocationListener() {
        //当坐标改变时触发此函数
        @Override
        public void onLocationChanged(Location location) {
            GetLatitudeAndLongitude(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };
//  获取各provider中精度最高的最后已知位置
    @Nullable
    public Location getLocation(Context context, LocationListener locationListener) {
        // 获取位置管理服务
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);

        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);

        // null is returned when there is no LocationManager, no location permission, or no
        // provider with a cached fix.
        Location location = null;

        if (locationManager == null) {
            return location;
        }

        // Either permission is enough to read cached fixes, but the GPS update request below is
        // made only with the fine permission.
        boolean fineGranted = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (fineGranted
                || ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            List<String> providers = locationManager.getAllProviders();

            for (String provider : providers) {
                Location l;
                try {
                    l = locationManager.getLastKnownLocation(provider);
                } catch (SecurityException e) {
                    // A provider may still refuse, such as gps when only the coarse permission is
                    // held, so it is skipped and the loop goes on.
                    continue;
                }
                if (l != null) {
                    // getAccuracy is a radius in meters, so smaller wins: with gps at 8 m and
                    // network at 40 m the gps fix is kept, and on a tie the provider met first
                    // stays.
                    if (location == null || l.getAccuracy() < location.getAccuracy()) {
                        location = l;
                    }
                }
            }

            // 请求一次GPS和网络定位更新
            if (fineGranted) {
                // A null looper means the callback is delivered on the calling thread's looper.
                locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER,
                        locationListener, null);
            }
            locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER,
                    locationListener, null);
        }

        return location;
    }

    /**
     * String fields start as "" so unset values are never null; addressComponent and location stay
     * null until analyzeWebAddress fills them.
     */
    public static class WebAddress {
        public String formatted_address = "";
        public String business = "";
        public int cityCode;
        public static class AddressComponent {
            public String city = "";
            public String direction = "";
            public String distance = "";
            public String district = "";
            public String province = "";
            public String street = "";
            public String street_number = "";
        }

        public AddressComponent addressComponent;
        public Location location;
    }

//    android Api 获取到的地址信息
    @Nullable
    public Address getAddressByAndroidApi(Context context) {
        // Uses the cached fix from getLocation; returns null when there is no fix or the Geocoder
        // finds no match.
        return getAddressByAndroidApi(context, getLocation(context, locationListener));
    }
}
