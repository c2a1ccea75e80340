package appset.scope;

/**
 * Class representing App Set ID and App Set ID scope.
 */
public final class AppSetIdScopeRequest {

    /**
     * App Set ID scope for App App Set ID.
     */
    public static final int SCOPE_APP = 1;

    /**
     * App Set ID scope for developer App Set ID.
     */
    public static final int SCOPE_DEVELOPER = 2;

    public final String appSetId;

    /**
     * Meant to be SCOPE_APP or SCOPE_DEVELOPER; the constructor does not check the value.
     */
    public final int scope;

    public AppSetIdScopeRequest(String appSetId, int scope) {
        this.appSetId = appSetId;
        this.scope = scope;
    }
}
