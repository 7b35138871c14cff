// Stand-in for vivo's union SDK: plain dialogs on the game's activity take the place of vivo's own
// login, real-name and exit screens, and the player's choice decides the answer.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class VivoUnionSDK {
    private static VivoAccountCallback accountCallback;

    public static void initSdk(Context context, String appId, boolean isDebug) {
        initSdk(context, appId, isDebug, null);
    }

    public static void initSdk(Context context, String appId, boolean isDebug, VivoConfigInfo configInfo) {
        Log.d("VivoUnionSDK", "initSdk: " + appId + " passPrivacy=" + (configInfo != null && configInfo.passPrivacy));
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        SharedPreferences prefs = prefs(activity);
        String openId = prefs.getString("openId", UUID.randomUUID().toString());
        prefs.edit().putString("openId", openId).apply();
        ask(activity, "登录vivo账号", () -> accountCallback.onVivoAccountLogin("vivo", openId, UUID.randomUUID().toString()),
                () -> accountCallback.onVivoAccountLoginCancel());
    }

    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        SharedPreferences prefs = prefs(activity);
        if (prefs.getBoolean("realName", false)) {
            callback.onRealNameStatus(0);
            return;
        }
        ask(activity, "实名认证", () -> {
            prefs.edit().putBoolean("realName", true).apply();
            callback.onRealNameStatus(1);
        }, () -> callback.onRealNameStatus(2));
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        ask(activity, "确定退出游戏？", callback::onExitConfirm, callback::onExitCancel);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("vivo_union", Context.MODE_PRIVATE);
    }

    private static void ask(Activity activity, String message, Runnable confirm, Runnable cancel) {
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> confirm.run())
                .setNegativeButton("取消", (dialog, which) -> cancel.run()).show();
    }
}
