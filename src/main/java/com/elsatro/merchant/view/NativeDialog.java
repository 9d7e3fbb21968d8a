/*
 * Dialog at the bottom of the screen that offers route navigation from a start location to an end
 * location. The constructor builds route links for several map apps and keeps each one only if
 * some installed activity can handle it. It then always appends a generic geo: entry. names and
 * intents are filled in step, so list position i maps to intent i, and picking an entry dismisses
 * the dialog and starts that intent.
 */
package com.elsatro.merchant.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.utils.Location;
import com.elsatro.merchant.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航选择框：列出手机上能处理导航的地图应用（百度/高德/腾讯/谷歌），外加通用 geo: 地图，
 * 点选后打开从起点到终点的路线
 */
public class NativeDialog extends Dialog {
    /**
     * Parallel to intents: index i in both lists describes the same entry.
     */
    private final List<String> names = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();

    public NativeDialog(Context context, Location start, Location end) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_native_dialog);
        Window window = getWindow();
        // Anchored to the bottom of the screen and stretched to full width.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        String from = start.getLatitude() + "," + start.getLongitude();
        String to = end.getLatitude() + "," + end.getLongitude();
        // The destination address is URL-encoded once and reused as the destination label in each
        // link.
        String name = Uri.encode(end.getAddress());
        // 坐标是 WGS84（GPS / Geocoder）
        addIfInstalled(context, "baidumap://map/direction?origin=latlng:" + from + "|name:" + Uri.encode(start.getAddress()) + "&destination=latlng:" + to + "|name:" + name
                + "&coord_type=wgs84&mode=driving&src=" + context.getPackageName());
        addIfInstalled(context, "amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                + "&slat=" + start.getLatitude() + "&slon=" + start.getLongitude()
                + "&dlat=" + end.getLatitude() + "&dlon=" + end.getLongitude() + "&dname=" + name + "&dev=1&t=0");
        addIfInstalled(context, "qqmap://map/routeplan?type=drive&fromcoord=" + from + "&tocoord=" + to
                + "&to=" + name + "&referer=" + context.getPackageName());
        // This link carries only the destination, not the start coordinates.
        addIfInstalled(context, "google.navigation:q=" + to);
        // 通用地图
        names.add("其他地图");
        // This entry is added without a check, so the list is never empty. If nothing handles
        // geo:, the click handler catches the exception and shows a toast.
        intents.add(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + to + "?q=" + to + "(" + name + ")")));

        ListView lv = (ListView) findViewById(R.id.lv_native_maps);
        lv.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing first closes the dialog even when the start fails.
                dismiss();
                try {
                    getContext().startActivity(intents.get(position));
                } catch (ActivityNotFoundException ex) {
                    UIUtils.showToast("未安装地图应用");
                }
            }
        });
        findViewById(R.id.tv_native_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 有应用能处理该导航链接时加入列表，名称取应用名
     */
    private void addIfInstalled(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        PackageManager pm = context.getPackageManager();
        // With flags 0, this lists every activity that declares a matching ACTION_VIEW filter for
        // the link.
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        if (!list.isEmpty()) {
            // The label of the first matching activity becomes the entry name.
            names.add(list.get(0).loadLabel(pm).toString());
            intents.add(intent);
        }
    }
}
