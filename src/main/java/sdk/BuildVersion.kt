/*
 * Answers Android version questions at runtime. isAtLeastTiramisu reports API 33 or later, and
 * also counts a preview build at the S_V2 level whose codename sorts at or after Tiramisu. Loading
 * the object also queries several SDK extension versions through ExtensionHelper.
 */
package sdk

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object BuildVersion {
    @JvmField
    val defaultExtensionVersion: Int = 0

    init {
        // The extension versions are queried but not kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionHelper.getExtensionVersion(Build.VERSION_CODES.R)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionHelper.getExtensionVersion(Build.VERSION_CODES.S)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionHelper.getExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionHelper.getExtensionVersion(SdkExtensions.AD_SERVICES)
        }
    }


    val isAtLeastTiramisu: Boolean
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            true
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2 && isCodenameAtLeast("Tiramisu")) {
            true
        } else {
            false
        }

    fun isCodenameAtLeast(codeName: String): Boolean {
        // Release builds report CODENAME "REL" and always get false. Otherwise the comparison is
        // alphabetical and ignores case, so "Tiramisu" against "tiramisu" compares as 0 and gives
        // true, while "S" against "Tiramisu" gives false.
        return (Build.VERSION.CODENAME != "REL"  && Build.VERSION.CODENAME.uppercase(Locale.ROOT)
            .compareTo(codeName.uppercase(Locale.ROOT)) >= 0)
    }
}

/**
 * Calls [SdkExtensions.getExtensionVersion]; only to be called on API level 30 and above.
 */
object ExtensionHelper {
    fun getExtensionVersion(version: Int): Int {
        return SdkExtensions.getExtensionVersion(version)
    }
}
