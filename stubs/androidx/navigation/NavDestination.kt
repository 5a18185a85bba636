// Stands in for androidx.navigation's NavDestination and NavBackStackEntry.
package androidx.navigation

open class NavDestination(val id: Int, val className: String?)

class NavBackStackEntry(val destination: NavDestination)
