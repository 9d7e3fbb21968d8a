/*
 * Turns an address into a Location with the platform Geocoder, and reads the device's last known
 * position, trying GPS before the network provider. Both return null when the address is empty,
 * nothing matches, location permission is missing or no position is stored.
 */
package com.elsatro.merchant.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

import java.io.IOException;
import java.util.List;

/**
 * 地址转坐标、当前定位
 */
public class MapUtil {

    /**
     * 地址转坐标，找不到返回null
     */
    public static Location getGeocoderLatitude(String address) {
        if (StringUtils.isEmpty(address)) {
            return null;
        }
        try {
            // At most one match is requested. An IOException, for example with no network, gives
            // null.
            List<Address> list = new Geocoder(UIUtils.getContext()).getFromLocationName(address, 1);
            if (list == null || list.isEmpty()) {
                return null;
            }
            Address a = list.get(0);
            return new Location(a.getLatitude(), a.getLongitude(), address);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 最后一次已知位置（先GPS后网络），没有定位权限或没有位置返回null
     */
    public static Location getLngAndLat(Context context) {
        boolean fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!fine && !coarse) {
            return null;
        }
        // No new position is requested; only positions cached by each provider are read, so the
        // result can be old or missing.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS 需要精确定位权限
        android.location.Location l = fine ? lm.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
        // With only coarse permission, l is still null at this point, so the network provider is
        // asked directly.
        if (l == null) {
            l = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (l == null) {
            return null;
        }
        // The address is a fixed label, not looked up from the coordinates.
        return new Location(l.getLatitude(), l.getLongitude(), "我的位置");
    }
}
