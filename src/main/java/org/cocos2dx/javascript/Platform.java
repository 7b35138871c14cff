/*
 * Wraps the vivo union SDK, the vivo ad SDK and Umeng analytics behind static entry points for the
 * game's application and activity code. The init_* statics set up each SDK with the application
 * object from Mapplication.getInstance(). onInit then initialises the union SDK again through the
 * lazily created singleton, registers account callbacks and starts login. A successful login
 * starts the real-name check, while logout or cancel shows a blocking dialog that either retries
 * login or ends the process. onExit goes through the SDK's exit confirmation and ends the process
 * only when the player confirms.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.beifang.dmjq.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class Platform {
    /**
     * Created on the first getInstance call and reused afterwards; it holds no other state.
     */
    private static Platform instance =null;

    public static void init_game_core() {
        //标记用户已同意隐私协议后初始化联运SDK
        VivoConfigInfo vivoConfigInfo = new VivoConfigInfo();
        // Marks privacy consent as already given before initSdk runs, so the SDK starts without
        // its own consent step.
        vivoConfigInfo.setPassPrivacy(true);
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false,vivoConfigInfo);
    }

    public static void init_game_ad() {
        //初始化广告SDK，失败时重新初始化
        VivoAdManager.getInstance().init(Mapplication.getInstance(), "YOUR_VIVO_AD_MEDIA_ID", new VInitCallback() {
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }

            public void failed(@NonNull VivoAdError vivoAdError) {
                VOpenLog.e("SDKInit", "failed: " + vivoAdError.toString());
                // Calls init again from inside the failure callback, immediately and without a
                // counter, so attempts repeat until the SDK reports success.
                init_game_ad();
            }
        });
        //打开广告SDK日志
        VOpenLog.setEnableLog(true);
    }

    public static void init_um() {

        // preInit, the policy grant and init run in this order so that consent is recorded as
        // accepted before full init; the key and channel match in both calls.
        UMConfigure.preInit(Mapplication.getInstance(), "YOUR_UMENG_APP_KEY", "vivo");

        UMConfigure.submitPolicyGrantResult(Mapplication.getInstance(), true);
        UMConfigure.init(Mapplication.getInstance(), "YOUR_UMENG_APP_KEY", "vivo", UMConfigure.DEVICE_TYPE_PHONE, "");

        // Page views are collected automatically rather than through manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static void onInit(Activity activity) {
        // The union SDK is initialised before setLoginListener, which registers callbacks and then
        // calls login.
        Platform.getInstance().init_vivo(activity);
        Platform.getInstance().setLoginListener(activity);
    }

    public static void onExit(Activity activity) {
        Platform.getInstance().close_yindao(activity);
    }

    public static Platform getInstance()
    {
        if (instance == null)
        {
            instance = new Platform();
        }
        return instance;
    }

    //初始化vivo
    private void init_vivo(Activity activity) {
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false);
    }

    public static void moreGame(Activity acti) {

    }

    //注册账号回调并发起登录
    private void setLoginListener(final Activity mainActivity) {
        VivoUnionSDK.registerAccountCallback(mainActivity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String userName, String openId, String authToken) {
                // Every successful login starts the real-name check; the user name and openId are
                // only logged.
                fillRealName(mainActivity);
                Log.d("test", "onVivoAccountLogin: "+userName+openId);
            }

            @Override
            public void onVivoAccountLogout(int result) {
                Log.d("test", "onVivoAccountLogout: "+result);
                // Logout and cancelled login both lead to the same blocking prompt, so play cannot
                // continue without a logged-in account.
                showLoginTips(mainActivity);
            }

            @Override
            public void onVivoAccountLoginCancel() {
                showLoginTips(mainActivity);
            }
        });
        VivoUnionSDK.login(mainActivity);
    }

    //检测登录提示
    private void showLoginTips(final Activity mainActivity) {
        new AlertDialog.Builder(mainActivity).setIcon(R.mipmap.ic_launcher).setTitle("提示")
                .setMessage("请登录vivo账号，拒绝将退出游戏")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Starts login again; the callbacks registered in setLoginListener handle
                        // the result, so the prompt can recur until login succeeds or the player
                        // refuses.
                        VivoUnionSDK.login(mainActivity);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Finishes the activity and then kills the process, so nothing runs after
                        // a refusal.
                        mainActivity.finish();
                        System.exit(0);
                    }
                })
                .setCancelable(false).create().show();
    }

    //游戏防沉迷
    public void fillRealName(final Activity acti) {
        VivoUnionSDK.fillRealNameInfo(acti, new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(int status) {
                // Status 0 or 1 lets the game continue; 2 to 5 show a toast and then end the
                // process; any other code is ignored.
                switch (status) {
                    case 0:
                        Toast.makeText(acti, "用户已实名制", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(acti, "实名制成功", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(acti, "实名制失败", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        System.exit(0);
                        break;
                    case 3:
                        Toast.makeText(acti, "实名状态未知", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        System.exit(0);
                        break;
                    case 4:
                        Toast.makeText(acti, "apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        System.exit(0);
                        break;
                    case 5:
                        Toast.makeText(acti, "非vivo手机不支持", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        System.exit(0);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //退出游戏提示
    public void close_yindao(final Activity acti) {
        // The SDK shows its own exit prompt; cancelling leaves the game running unchanged.
        VivoUnionSDK.exit(acti, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                acti.finish();
                System.exit(0);
            }

            @Override
            public void onExitCancel() {

            }
        });
    }
}
