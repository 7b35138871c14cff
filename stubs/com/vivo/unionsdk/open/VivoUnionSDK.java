// Stand-in for vivo's union SDK: plain dialogs on the game's activity take the place of vivo's own
// login, real-name and exit screens, and the player's choice decides the answer.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class VivoUnionSDK {
    private static VivoAccountCallback accountCallback;

    /**
     * Both initSdk overloads ignore every argument and do nothing in this stub, unlike vivo's SDK,
     * which sets itself up here.
     */
    public static void initSdk(Context context, String appId, boolean isDebug) {
    }

    public static void initSdk(Context context, String appId, boolean isDebug, VivoConfigInfo configInfo) {
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        ask(activity, "登录vivo账号", () -> accountCallback.onVivoAccountLogin("vivo", UUID.randomUUID().toString(), UUID.randomUUID().toString()),
                () -> accountCallback.onVivoAccountLoginCancel());
    }

    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        SharedPreferences prefs = activity.getSharedPreferences("vivo_union", Context.MODE_PRIVATE);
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

    private static void ask(Activity activity, String message, Runnable confirm, Runnable cancel) {
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> confirm.run())
                .setNegativeButton("取消", (dialog, which) -> cancel.run()).show();
    }
}
