package injectors

// Component interfaces the carplay screens' Hilt bases cast the application component to.
interface CarSelectionInjector

/**
 * Empty marker; casting to it succeeds only if the component implements it.
 */
interface ConnectScreenInjector

interface ConnectionChoiceScreenInjector

interface InfoInjector

interface MainScreenInjector
