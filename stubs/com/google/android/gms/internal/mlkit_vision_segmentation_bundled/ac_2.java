// Stands in for ML Kit's internal view lookup (com.google.mlkit segmentation, not served here):
// the ID photo bindings call a(id, view) to find a bound child view.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import android.view.View;

public final class ac_2 {
    private ac_2() {
    }

    public static View a(int id, View view) {
        return view.findViewById(id);
    }
}
