/*
 * PreInitCallback handed to QbSdk.initX5Environment by AppUtils.initApp; core completion is
 * ignored and view completion only logs under tag "app" whether the X5 core is in use.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

import strings.StringDecoder;

class X5InitCallback implements QbSdk.PreInitCallback {

    @Override
    public void onCoreInitFinished() {
    }

    @Override
    public void onViewInitFinished(boolean isX5) {
        Log.d("app", StringDecoder.decodeBase64Field("") + isX5);
    }
}
