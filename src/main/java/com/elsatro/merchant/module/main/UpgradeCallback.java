/*
 * Compares the upgrade-log reply with the installed version code. When a newer build with an http
 * address exists, an update dialog opens, and its last argument says whether the update is forced.
 * Failures are ignored.
 */
package com.elsatro.merchant.module.main;

import com.elsatro.merchant.bean.Upgradelog;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.utils.TelManagerUtils;
import com.elsatro.merchant.utils.VersionUpdateUtil;

class UpgradeCallback extends MyCallback<Upgradelog> {
    final MainActivity activity;

    UpgradeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Upgradelog object) {
        // getData is checked for null before any of its fields are read.
        if (object.getData() != null && SuccessUtils.isSuccess(object.getStatus())) {
            /*
            *服务端发布的这个版本大于当前版本 且下载地址有效
            * 两个条件都要满足才可
            * 同时判断强制升级的版本 和不强制升级版本
            */
            if (object.getData().getVersionCode() > TelManagerUtils.getVersionCode(activity) && object.getData().getUploadUrl().contains("http")) {
                // Example: installed 10, latest 12 and force version 11 give a forced dialog; with
                // force version 10 the dialog is optional; a latest of 10 shows nothing.
                if (object.getData().getForceVersion() > TelManagerUtils.getVersionCode(activity)) {
                    //强制升级
                    VersionUpdateUtil.newInstance().createDialogUpdate(MainActivity.context, object.getData().getUploadUrl(), object.getData().getVersionContent(), true);
                } else {
                    //否则提示升级
                    VersionUpdateUtil.newInstance().createDialogUpdate(MainActivity.context, object.getData().getUploadUrl(), object.getData().getVersionContent(), false);
                }
            }

        }

    }

    @Override
    public void onFailure(ErrorBean errorBean) {

    }
}
