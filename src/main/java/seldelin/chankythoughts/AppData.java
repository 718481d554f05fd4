package seldelin.chankythoughts;

/**
 * One app of the app grid, as the app-grid server lists it.
 */
public class AppData {
    private String appName;
    private String appPackageName;
    /**
     * The address Picasso loads as the grid cell's icon.
     */
    private String appIcon;

    /**
     * Values are kept as given, with no null check.
     */
    public AppData(String appName, String appPackageName, String appIcon) {
        this.appName = appName;
        this.appPackageName = appPackageName;
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getAppIcon() {
        return appIcon;
    }
}
