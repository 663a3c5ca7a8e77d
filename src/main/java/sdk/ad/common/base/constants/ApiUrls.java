package sdk.ad.common.base.constants;

/**
 * SSP server addresses. All of them hang off one base address, set by SSPSdk.start through
 * setBaseUrl; until then they are empty.
 */
public class ApiUrls {
    public static String LOGIN_URL = "";
    public static String AD_URL = "";
    public static String GAME_URL = "";
    public static String SUPER_TASK_URL = "";
    public static String REPORT_URL = "";

    /**
     * @param base server root, e.g. "http://127.0.0.1:8080"
     */
    public static void setBaseUrl(String base) {
        LOGIN_URL = base + "/login";
        AD_URL = base + "/ad";
        GAME_URL = base + "/game";
        SUPER_TASK_URL = base + "/supertask";
        REPORT_URL = base + "/report";
    }
}
