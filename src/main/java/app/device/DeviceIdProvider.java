/*
 * Supplies a device identifier by asking UTDevice for the utdid of the held context, through a
 * shared instance that getInstance creates lazily.
 */
package app.device;

import app.log.AppUtils;

import android.content.Context;

import com.ta.utdid2.device.UTDevice;

import loading.RequestFactory;

public final class DeviceIdProvider implements RequestFactory {

    public static DeviceIdProvider instance;

    public Context context;
	
	public DeviceIdProvider() {
        
    }
    
    public DeviceIdProvider(Context context) {
		this.context = context;
	}

    public static DeviceIdProvider getInstance() {
        if (instance == null) {
			// The shared instance comes from the no-argument constructor, so its context stays
			// unset unless assigned through the public field.
			instance = new DeviceIdProvider();
        }

        return instance;
    }

    public String getDeviceId() {
        try {
            return UTDevice.getUtdid(this.context);
        } catch (Throwable e) {
            AppUtils.stackTraceToString(e);
        }

        // Any Throwable from the lookup is caught and this fixed fallback string is returned
        // instead.
        return "getUtdidEx";
    }

	
}
