package ads.appopen;

import com.lanbetec.editimage.GEPAppController;

/**
 * Lifecycle listener whose start hook only reads the controller.
 */
public final class AppOpenStartupListener implements startup.AppLifecycleListener {
    @Override
    public final void onAppStart() {
        // Reads the shared controller instance; the value itself is not used.
        GEPAppController instance = GEPAppController.instance;
    }
}
