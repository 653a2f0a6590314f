package app.device;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils2 {

    public static boolean isTablet(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The smallest side in dp is pixels over density; 1200px at density 2.0 gives 600.
        return (Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density >= 600);
    }
}
