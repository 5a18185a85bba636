// Stands in for BundleCompat's putSize/putSizeF (obfuscated name).
package N

import android.os.Bundle
import android.util.Size
import android.util.SizeF

object b_2 {
    @JvmStatic
    fun a(bundle: Bundle, key: String, value: Size?) = bundle.putSize(key, value)
    @JvmStatic
    fun b(bundle: Bundle, key: String, value: SizeF?) = bundle.putSizeF(key, value)
}
