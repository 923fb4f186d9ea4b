package org.garbevio.tools.core.navigation;

import org.garbevio.tools.features.destinations.DownloadsFinderScreenDestination;
import org.garbevio.tools.features.destinations.HomeScreenDestination;
import org.garbevio.tools.features.destinations.NetworkSafetyScreenDestination;
import org.garbevio.tools.features.destinations.PackagePermissionsScreenDestination;
import org.garbevio.tools.features.destinations.RateAppScreenDestination;
import org.garbevio.tools.features.destinations.RecommendationScreenDestination;
import org.garbevio.tools.features.destinations.StartupScreenDestination;
import org.garbevio.tools.features.destinations.SystemInfoScreenDestination;
import org.garbevio.tools.features.destinations.ToolsScreenDestination;

/**
 * Single holder exposing each screen destination through a getter on INSTANCE, so callers reach
 * every screen from one place.
 */
public final class AppDestinations {
    public static final int $stable;
    public static final AppDestinations INSTANCE;
    private static final DownloadsFinderScreenDestination downloadsFinder;
    private static final HomeScreenDestination home;
    private static final NetworkSafetyScreenDestination networkSafety;
    private static final PackagePermissionsScreenDestination packagePermissions;
    private static final RateAppScreenDestination rateApp;
    private static final RecommendationScreenDestination recommendation;
    private static final StartupScreenDestination startup;
    private static final SystemInfoScreenDestination systemInfo;
    private static final ToolsScreenDestination tools;

    static {
        INSTANCE = new AppDestinations();
        startup = StartupScreenDestination.INSTANCE;
        home = HomeScreenDestination.INSTANCE;
        tools = ToolsScreenDestination.INSTANCE;
        systemInfo = SystemInfoScreenDestination.INSTANCE;
        packagePermissions = PackagePermissionsScreenDestination.INSTANCE;
        networkSafety = NetworkSafetyScreenDestination.INSTANCE;
        downloadsFinder = DownloadsFinderScreenDestination.INSTANCE;
        rateApp = RateAppScreenDestination.INSTANCE;
        recommendation = RecommendationScreenDestination.INSTANCE;
        $stable = 8;
    }

    /**
     * The only instance is the one created in the static block.
     */
    private AppDestinations() {
    }

    public final DownloadsFinderScreenDestination getDownloadsFinder() {
        return downloadsFinder;
    }

    public final HomeScreenDestination getHome() {
        return home;
    }

    public final NetworkSafetyScreenDestination getNetworkSafety() {
        return networkSafety;
    }

    public final PackagePermissionsScreenDestination getPackagePermissions() {
        return packagePermissions;
    }

    public final RateAppScreenDestination getRateApp() {
        return rateApp;
    }

    public final RecommendationScreenDestination getRecommendation() {
        return recommendation;
    }

    public final StartupScreenDestination getStartup() {
        return startup;
    }

    public final SystemInfoScreenDestination getSystemInfo() {
        return systemInfo;
    }

    public final ToolsScreenDestination getTools() {
        return tools;
    }
}
