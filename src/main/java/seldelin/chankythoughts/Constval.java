package seldelin.chankythoughts;

/**
 * Values shared by the screens. isShow is read at run time, so it is not final.
 */
public class Constval {
    /**
     * False turns the ads off; tests that set it put it back afterwards.
     */
    public static boolean isShow = true;
    public static final String MoreApp = "https://play.google.com/store/apps/developer?id=seldelin";
    public static final String PRIVACY_POLICY = "<u>Privacy Policy</u>";
}
