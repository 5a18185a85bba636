// Stands in for Navigation's NavDeepLink: a uri pattern with an optional action and mime type.
package navigation

/**
 * Only stores the strings; NavDeepLink also builds a pattern to match uris.
 */
class UriDeepLink(val uri: String?, val action: String?, val mimeType: String?)
