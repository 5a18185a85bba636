// Stands in for Navigation's graph destination (NavGraph): the graph itself, at the bottom of every back queue.
package navigation

import androidx.navigation.NavDestination

/**
 * Holds no child destinations, unlike NavGraph, which keeps its nodes and finds them by id.
 */
class GraphDestination(id: Int, val startDestination: Int) : NavDestination(id, null)
