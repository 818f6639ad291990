package app.camera.config;

import app.camera.InverseTextListener;

import androidx.camera.core.impl.OooO0OO_2;
import androidx.camera.core.impl.o000O0_2;

public interface UseCaseEventConfig extends o000O0_2 {
    /**
     * Option keyed "camerax.core.useCaseEventCallback"; its values must be InverseTextListener
     * instances.
     */
    public static final OooO0OO_2 USE_CASE_EVENT_CALLBACK_OPTION = new OooO0OO_2("camerax.core.useCaseEventCallback", InverseTextListener.class, null);

    void onUseCaseEvent();
}
