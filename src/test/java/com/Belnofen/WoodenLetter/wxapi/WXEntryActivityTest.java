package com.Belnofen.WoodenLetter.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.Belnofen.WoodenLetter.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A7. The served SDK's SendAuth classes carry no stack map frames (class version 51), so the JVM's
 * verifier refuses them and onCreate cannot run here; the response handling runs.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Test
    public void cancelledAuthClosesWithItsMessage() {
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).get();
        BaseResp resp = new BaseResp() {
            @Override
            public int getType() {
                return 1;
            }

            @Override
            public boolean checkArgs() {
                return true;
            }
        };
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        activity.onResp(resp);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.cancel_authorization), ShadowToast.getTextOfLatestToast());
    }
}
