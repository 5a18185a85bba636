// Stands in for the premium helper's settings config (plain).
package com.zipoapps.premiumhelper.ui.settings

import android.os.Bundle

/** Arguments 3 to 28 are optional strings kept under "arg_3" .. "arg_28". */
class b_2(
    val supportEmail: String?,
    val supportEmailVip: String?,
    a3: String?, a4: String?, a5: String?, a6: String?, a7: String?, a8: String?, a9: String?,
    a10: String?, a11: String?, a12: String?, a13: String?, a14: String?, a15: String?, a16: String?,
    a17: String?, a18: String?, a19: String?, a20: String?, a21: String?, a22: String?, a23: String?,
    a24: String?, a25: String?, a26: String?, a27: String?, a28: String?,
    val flag: Boolean,
    val r: Int?
) {
    private val args = listOf(
        a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15,
        a16, a17, a18, a19, a20, a21, a22, a23, a24, a25, a26, a27, a28
    )
    /** The non-null values under "support_email", "support_email_vip", "arg_N", "flag" and "r". */
    fun a(): Bundle = Bundle().apply {
        supportEmail?.let { putString("support_email", it) }
        supportEmailVip?.let { putString("support_email_vip", it) }
        args.forEachIndexed { i, v -> v?.let { putString("arg_${i + 3}", it) } }
        putBoolean("flag", flag)
        r?.let { putInt("r", it) }
    }
}
