/*
 * Selects one of four request behaviors through the type fixed at construction, with every
 * override switching on it. Types 0 and 1 mostly defer to the parent cashier request logic; type 1
 * also adds an encoded request block to the business parameters and reports a fixed SDK version.
 * Type 2 builds a "/sdk/log" API payload with its own headers and posts it to a log URL through
 * the parent's sendPayRequest. Type 3 gzip-compresses the text and uploads it straight through
 * HttpClient with log headers, then decodes the reply. Unlisted type values take the parent
 * defaults, except that isLoggedIn returns false and getExtraInfo returns the cashier/main action.
 */
package sdk.log;

import app.camera.CommonUtils;

import log.AppUtils;

import android.content.Context;
import android.util.Base64;

import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback;
import com.Belnofen.WoodenLetter.program.otherutils.FileDescriptor;
import com.bumptech.glide.OooO0o_2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Objects;

import security.RandomProvider;

import app.device.IntentPayload;
import app.device.DeviceIdProvider;

import request.HttpRequest;

import response.HttpResponse;

import net.HttpClient;

import payment.GzipUtils;
import app.payment.AlipayCashier;

import stats.Statistics;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkRequestVariant extends AlipayCashier {
    /**
     * Expected values are 0 to 3; any other value falls through to the defaults after each switch.
     */
    public final int type;

    public SdkRequestVariant(int type) {
        this.type = type;
    }
    @Override
    public final boolean isLoggedIn() {
        // Only type 1 reports true; every other value, including unknown ones, returns false.
        switch (type) {
            case 0:
                return false;
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return false;
        }
        return false;
    }

    @Override
    public final JSONObject getExtraInfo() throws JSONException {
        // Types 2 and 3 return null, so no action object is supplied for the log variants.
        switch (type) {
            case 0:
                return buildActionJson("cashier", "main");
            case 1:
                return buildActionJson("sdkConfig", "obtain");
            case 2:
                return null;
            case 3:
                return null;
        }
        return buildActionJson("cashier", "main");
    }

    @Override
    public String getSdkVersion() {
        // Only type 1 overrides the version; all others use the parent's value.
        switch (type) {
            case 1:
                return "5.0.0";
            case 2:
            case 3:
                return super.getSdkVersion();
        }
        return super.getSdkVersion();
    }

    @Override
    public FileDescriptor postPayRequest(IntentPayload payload, Context context,
                                      String output) throws IOException, JSONException {
        // Types 0 and 1 use the parent's normal request flow unchanged.
        switch (type) {
            case 1:
            case 0:
                return super.postPayRequest(payload, context, output);
            case 2:
                // The payload passed on is null, and the final true flag goes to sendPayRequest
                // with the log URL.
                return sendPayRequest(null,
                        context, output, "https://mcgw.alipay.com/sdklog.do", true);
            case 3:
                // Type 3 does not use buildHeaders or the parent flow; it compresses the UTF-8
                // text itself and sends its own header map, declaring the gzip body through
                // Content-Encoding.
                byte gzipData[] = GzipUtils.gzipCompress(output.getBytes(Charset.forName("UTF-8")));
                HashMap headers = new HashMap();
                headers.put("utdId", DeviceIdProvider.getInstance().getDeviceId());
                headers.put("logHeader", "RAW");
                headers.put("bizCode", "alipaysdk");
                headers.put("productId", "alipaysdk_android");
                headers.put("Content-Encoding", "Gzip");
                headers.put("productVersion", "15.8.06");
                HttpResponse response = HttpClient.execute(context, new HttpRequest(
                        "https://loggw-exsdk.alipay.com/loggw/logUpload.do", headers, gzipData));
                Objects.toString(response);
                // A missing response throws instead of returning null, unlike decompression or
                // decoding failures below.
                if (response == null) {
                    throw new RuntimeException("Response is null");
                }
                String output2 = null;
                // The response body is decompressed only when isGzipEnabled reports gzip for this
                // response; otherwise the raw bytes are decoded as UTF-8.
                boolean b = isGzipEnabled(response);
                try {
                    byte[] data = (byte[]) response.body;
                    if(b){
                        data = GzipUtils.gzipDecompress(data);
                    }
                    output2 = new String(data, Charset.forName("UTF-8"));
                } catch (Exception e) {
                    // Any failure while reading, decompressing or decoding the body is converted
                    // to a string and the method returns null.
                    AppUtils.stackTraceToString(e);
                    return null;
                }

                // The decoded reply text is wrapped with code 2 and an empty second field.
                return new FileDescriptor(2, "", output2);
        }
        return super.postPayRequest(payload, context, output);
    }

    @Override
    public String buildRequestData(IntentPayload payload) throws JSONException {
        switch (type) {
            case 0:
            case 1:
                return super.buildRequestData(payload);
            case 2:
                // Type 2 names the log API and log version, then passes them to toJsonPayload,
                // which for type 2 uses the parent's default.
                HashMap apiParamJson = new HashMap();
                apiParamJson.put("api_name", "/sdk/log");
                apiParamJson.put("api_version", "1.0.0");
                HashMap bizParamJson = new HashMap();
                bizParamJson.put("log_v", "1.0");
                return toJsonPayload(payload, apiParamJson, bizParamJson);
        }
        return super.buildRequestData(payload);
    }

    @Override
    public String buildBizContent(IntentPayload payload, String output, JSONObject actionPayload) {
        // The log variants send the given text as-is, without the parent's business-content
        // wrapping.
        switch (type) {
            case 0:
            case 1:
                return super.buildBizContent(payload, output, actionPayload);
            case 2:
            case 3:
                return output;
        }
        return super.buildBizContent(payload, output, actionPayload);
    }

    @Override
    public HashMap buildHeaders(boolean useGzip, String cityCode) {
        switch (type) {
            case 0:
            case 1:
                return super.buildHeaders(useGzip, cityCode);
            case 2:
                HashMap headers = new HashMap();
                // The gzip flag is sent as the string "true" or "false", and the body is declared
                // as raw bytes.
                headers.put("msp-gzip", String.valueOf(useGzip));
                headers.put("content-type", "application/octet-stream");
                headers.put("des-mode", "CBC");
                return headers;
            case 3:
                // Type 3 builds its own headers inside postPayRequest, so an empty map is returned
                // here.
                return new HashMap();
        }
        return super.buildHeaders(useGzip, cityCode);
    }

    @Override
    public String toJsonPayload(IntentPayload payload, HashMap apiParamJson, HashMap bizParamJson) throws JSONException {
        switch (type) {
            case 1:
                // Collects the extra business entry separately so that bizParamJson is only
                // changed if the whole block builds without an exception.
                HashMap hashMap = new HashMap();
                try {
                    DispatchCallback requestInfo;
                    requestInfo = CommonUtils.buildRequestInfo();
                    JSONObject jSONObject = new JSONObject();
                    String apQuery = "";
                    String encodedInfo;
                    if (requestInfo != null) {
                        SecureRandom random = RandomProvider.secureRandom;
                        // Flag value 3 combines the platform Base64 NO_PADDING (1) and NO_WRAP (2)
                        // options, so the text has no '=' padding and no line breaks; a null
                        // request info gives an empty string.
                        encodedInfo = Base64.encodeToString((byte[]) requestInfo.target, 3);
                    } else {
                        encodedInfo = "";
                    }
                    jSONObject.put("ap_q", encodedInfo);
                    // A null payload gives an empty token instead of failing.
                    jSONObject.put("ap_link_token", payload != null ? payload.linkToken : "");
                    int myUid;
                    try {
                        myUid = android.os.Process.myUid();
                    } catch (Throwable th) {
                        AppUtils.stackTraceToString(th);
                        // 获取 uid 失败时使用 -200
                        myUid = -200;
                    }
                    // If the platform uid call throws, -200 is sent so that the field is always
                    // present.
                    jSONObject.put("u_pd", String.valueOf(myUid));
                    jSONObject.put("u_lk", String.valueOf(OooO0o_2.OooOo(OooO0o_2.OooOO0O())));
                    // The inner object is stored as a JSON string under "ap_req", not as a nested
                    // object.
                    hashMap.put("ap_req", jSONObject.toString());
                    if (requestInfo != null) {
                        SecureRandom random = RandomProvider.secureRandom;
                        // The same encoded value is computed again for the statistics event; it
                        // stays empty when there is no request info.
                        apQuery = Base64.encodeToString((byte[]) requestInfo.target, 3);
                    }
                    Statistics.recordEvent(payload, "biz", "ap_q", apQuery);
                } catch (Exception e) {
                    // Exceptions are recorded and swallowed, so the payload is still built,
                    // possibly without "ap_req".
                    Statistics.recordException(payload, "biz", "APMEx1", e);
                }
                // Merges into the caller's map in place, so the map passed in also gains "ap_req".
                bizParamJson.putAll(hashMap);
                bizParamJson.toString();
                return super.toJsonPayload(payload, apiParamJson, bizParamJson);
        }
        return super.toJsonPayload(payload, apiParamJson, bizParamJson);
    }
}
