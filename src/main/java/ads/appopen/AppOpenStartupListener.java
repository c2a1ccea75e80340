package ads.appopen;

import com.lanbetec.editimage.GEPAppController;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Mobile Ads init-complete listener (GEPAppController.onCreate) that only reads the controller.
 */
public final class AppOpenStartupListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Reads the shared controller instance; the value itself is not used.
        GEPAppController instance = GEPAppController.instance;
    }
}
