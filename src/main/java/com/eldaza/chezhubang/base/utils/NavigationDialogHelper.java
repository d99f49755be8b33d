package com.eldaza.chezhubang.base.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.eldaza.chezhubang.base.utils.toast.ToastBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers the map apps installed on the phone that can drive from a start to an end point, and
 * opens the one chosen; with none installed it says so.
 */
public class NavigationDialogHelper {

    private static final String[][] MAPS = {
            {"高德地图", "com.autonavi.minimap"},
            {"百度地图", "com.baidu.BaiduMap"},
            {"腾讯地图", "com.tencent.map"},
    };

    public void showNavigationDialog(Context context, String startLat, String startLng, String endLat, String endLng,
                                     String pageName, String endName) {
        List<String[]> installed = new ArrayList<>();
        for (String[] map : MAPS) {
            if (context.getPackageManager().getLaunchIntentForPackage(map[1]) != null) {
                installed.add(map);
            }
        }
        if (installed.isEmpty()) {
            new ToastBuilder(context).setTitle("请先安装地图应用").show();
            return;
        }
        String[] names = new String[installed.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = installed.get(i)[0];
        }
        new AlertDialog.Builder(context).setItems(names, (dialog, which) -> {
            String pkg = installed.get(which)[1];
            String uri;
            if (pkg.equals("com.autonavi.minimap")) {
                uri = "amapuri://route/plan/?slat=" + startLat + "&slon=" + startLng + "&dlat=" + endLat + "&dlon=" + endLng
                        + "&dname=" + Uri.encode(endName) + "&dev=0&t=0";
            } else if (pkg.equals("com.baidu.BaiduMap")) {
                uri = "baidumap://map/direction?origin=" + startLat + "," + startLng + "&destination=name:" + Uri.encode(endName)
                        + "|latlng:" + endLat + "," + endLng + "&coord_type=gcj02&mode=driving";
            } else {
                uri = "qqmap://map/routeplan?type=drive&fromcoord=" + startLat + "," + startLng + "&tocoord=" + endLat + "," + endLng
                        + "&to=" + Uri.encode(endName);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(pkg).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }).show();
    }
}
