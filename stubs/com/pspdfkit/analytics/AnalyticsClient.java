// Stand-in for the PDF library's analytics receiver (com.pspdfkit.analytics.AnalyticsClient).
package com.pspdfkit.analytics;

import android.os.Bundle;

public interface AnalyticsClient {
    void onEvent(String name, Bundle data);
}
