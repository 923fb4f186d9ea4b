package org.garbevio.tools.features;

import org.garbevio.tools.features.destinations.DownloadsFinderScreenDestination;
import org.garbevio.tools.features.destinations.HomeScreenDestination;
import org.garbevio.tools.features.destinations.NetworkSafetyScreenDestination;
import org.garbevio.tools.features.destinations.PackagePermissionsScreenDestination;
import org.garbevio.tools.features.destinations.RateAppScreenDestination;
import org.garbevio.tools.features.destinations.RecommendationScreenDestination;
import org.garbevio.tools.features.destinations.StartupScreenDestination;
import org.garbevio.tools.features.destinations.SystemInfoScreenDestination;
import org.garbevio.tools.features.destinations.ToolsScreenDestination;
import org.garbevio.tools.features.destinations.TypedDestination;

import xd.b0_2;

public final class NavGraphs {
    public static final int $stable = 8;

    public static final NavGraphs INSTANCE = new NavGraphs();

    /**
     * Root graph named "root", starting at the startup screen, which is also listed among its
     * members. A screen must be added to this list to belong to the graph; the list is kept in
     * alphabetical order.
     */
    private static final NavGraph root = new NavGraph(
            "root",
            StartupScreenDestination.INSTANCE,
            b0_2.k1(new TypedDestination[]{
                    DownloadsFinderScreenDestination.INSTANCE,
                    HomeScreenDestination.INSTANCE,
                    NetworkSafetyScreenDestination.INSTANCE,
                    PackagePermissionsScreenDestination.INSTANCE,
                    RateAppScreenDestination.INSTANCE,
                    RecommendationScreenDestination.INSTANCE,
                    StartupScreenDestination.INSTANCE,
                    SystemInfoScreenDestination.INSTANCE,
                    ToolsScreenDestination.INSTANCE
            }),
            null,
            8,
            null
    );

    private NavGraphs() {
    }

    /**
     * Returns the same graph on every call; it is built once at class load.
     */
    public final NavGraph getRoot() {
        return root;
    }
}
