package entrypoints

// Entry points the fragments' Hilt bases cast the application component to.
interface AppOnboardingManagerEntryPoint

/**
 * Declares no members; only its type is used for the cast.
 */
interface MainDashboardEntryPoint

interface OnBoardingScreenEntryPoint

interface UserNameScreenEntryPoint
