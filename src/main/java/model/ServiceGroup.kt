package model

/**
 * Services stored under one month; key is the month's name.
 */
data class ServiceGroup(val key: String)
