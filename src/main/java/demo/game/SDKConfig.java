/*
 * Static settings shared across the app: game and channel identifiers that
 * PlatformManager.basicData sends to script, the game server base address, and placement ID arrays
 * for each ad type.
 */
package demo.game;

public class SDKConfig {
    public static int os = 0;//0 是安卓

    /**
     * Sent to script as app_id by basicData.
     */
    public static int appId = 6;
    public static String game = "BWGW";
    public static String WX_GAME = "BWGWA";
    public static String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * Sent to script as package_channel by basicData.
     */
    public static int agentPackId = 32;
    public static String server_url = "http://127.0.0.1:8080/";//游戏服务器地址


    /**
     * Each ad type keeps its placement IDs in an array. The banner array holds one empty entry.
     */
    public static String[] gm_rewardId = {"947499641", "947499649", "947499648"};
    public static String[] gm_fullVideoId = {"947499645", "947499639", "947499643"};
    public static String[] gm_interstitialId = {"947499642", "947499644", "947499650"};
    public static String[] gm_nativeId = {"947499640", "947499647", "947499646"};
    public static String[] gm_bannerId = {""};
    public static String gm_appId = "YOUR_GM_APP_ID";
    public static String gm_splashId = "887656123";



    public static String tt_splash_appId = "YOUR_TT_APP_ID";
    public static String tt_splash_adnId = "887656131";



    //友盟统计
    public static String ym_key = "YOUR_UMENG_APP_KEY";
    public static String ym_push_secret = "";

    public static String yd_id = "YOUR_YIDUN_BUSINESS_ID";
    public static String yd_productNumber = "YOUR_YIDUN_PRODUCT_NUMBER";

    public static String ry_mobdna_appkey = "YOUR_MOBDNA_APP_KEY";
    public static String ry_mobdna_oid = "YOUR_MOBDNA_OID";

}
