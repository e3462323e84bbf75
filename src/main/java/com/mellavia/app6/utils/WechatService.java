/*
 * Holds one process-wide OpenSDK handle, created and registered under the app id on the first
 * getInstance and reused afterwards. shareWechatImage wraps the bitmap as an image message with a
 * small JPEG thumbnail and sends it to the chosen scene.
 */
package com.mellavia.app6.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.mellavia.app6.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/** Shares pictures to WeChat through its OpenSDK, as the app named by the wechat_app_id setting. */
public class WechatService {
    private static WechatService instance;
    private final IWXAPI api;

    private WechatService(Context context) {
        String appId = context.getString(R.string.wechat_app_id);
        // The application context is used so the long-lived singleton does not hold on to the
        // activity that first asked for it.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        api.registerApp(appId);
    }

    /**
     * Synchronized so two threads cannot both see null and build two handles; the Context passed
     * on later calls is ignored.
     */
    public static synchronized WechatService getInstance(Context context) {
        if (instance == null) {
            instance = new WechatService(context);
        }
        return instance;
    }

    /** Sends the picture with a thumbnail: index 0 to a chat, 1 to moments; false when not sent. */
    public boolean shareWechatImage(Bitmap bitmap, int index) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        ByteArrayOutputStream thumb = new ByteArrayOutputStream();
        // The thumbnail is 120 px wide with the aspect ratio kept in integer arithmetic, so a
        // 600x900 picture gives 120x180, compressed as JPEG at quality 80; a zero-width bitmap
        // would divide by zero.
        Bitmap.createScaledBitmap(bitmap, 120, 120 * bitmap.getHeight() / bitmap.getWidth(), true)
                .compress(Bitmap.CompressFormat.JPEG, 80, thumb);
        message.thumbData = thumb.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is built from the current time in milliseconds.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        // Any index other than 1 falls back to a chat session, so 0, 2 and -1 all go to a chat.
        req.scene = index == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }
}
