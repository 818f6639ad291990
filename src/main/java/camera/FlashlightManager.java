package camera;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * The flashlight switch of older Android versions, reached by reflection on the hidden hardware
 * service. Where the service or its method is missing, hardwareService and setFlashEnabledMethod
 * stay null and callers skip the switch.
 */
public final class FlashlightManager {
    public static final Object hardwareService;
    public static final Method setFlashEnabledMethod;

    static {
        Object service = null;
        Method method = null;
        try {
            Method getService = Class.forName("android.os.ServiceManager").getMethod("getService", String.class);
            IBinder binder = (IBinder) getService.invoke(null, "hardware");
            if (binder != null) {
                Class<?> stub = Class.forName("android.os.IHardwareService$Stub");
                service = stub.getMethod("asInterface", IBinder.class).invoke(null, binder);
                if (service != null) {
                    method = service.getClass().getMethod("setFlashlightEnabled", boolean.class);
                }
            }
        } catch (Exception | LinkageError e) {
            service = null;
            method = null;
        }
        hardwareService = method == null ? null : service;
        setFlashEnabledMethod = method;
    }

    private FlashlightManager() {
    }

    public static Object invoke(Object target, Method method, Object... args) throws Exception {
        return method.invoke(target, args);
    }
}
