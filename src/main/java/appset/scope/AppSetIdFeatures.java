package appset.scope;

import com.google.android.gms.common.Feature;

/**
 * Features used by the App Set ID API.
 */
public abstract class AppSetIdFeatures {

    /**
     * FEATURES lists this constant, so a new feature must be added there too.
     */
    public static final Feature APP_SET_ID_FEATURE = new Feature("app_set_id");

    /**
     * Array of all defined feature constants.
     */
    public static final Feature[] FEATURES = {AppSetIdFeatures.APP_SET_ID_FEATURE};
}
