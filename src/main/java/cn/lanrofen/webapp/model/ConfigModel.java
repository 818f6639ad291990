package cn.lanrofen.webapp.model;

/**
 * Settings of a web app made by the web-to-app tool; written as JSON into the app's
 * assets/config.json and read by {@link cn.lanrofen.webapp.WebAppMainActivity}.
 */
public class ConfigModel {
    /** The page the app opens. */
    public String launchUrl;
    /** Desktop mode: a desktop browser's user agent and a wide viewport. */
    public Boolean pcMode = false;
    public Boolean supportMultipleWindows = false;
    public Boolean hardwareAccelerated = true;
    public Boolean landscape = false;
    /** Links to other apps (schemes other than http and https) open those apps. */
    public Boolean openAppEnable = false;
    public Boolean enableProgressBar = true;
    public AppbarBean appbar = new AppbarBean();
    public ThemeBean theme = new ThemeBean();

    public static class AppbarBean {
        public Boolean enable = true;
        public Boolean menuEnable = true;
        /** The bar shows the page's title instead of {@link #title}. */
        public Boolean showWebTitle = false;
        public String title;
    }

    public static class ThemeBean {
        /** Colour of the app bar, as "#rrggbb". */
        public String colorPrimary;
    }
}
