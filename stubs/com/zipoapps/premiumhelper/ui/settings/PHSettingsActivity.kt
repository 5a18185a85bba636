// Stands in for the premium helper's settings activity (plain).
package com.zipoapps.premiumhelper.ui.settings

import android.app.Activity

class PHSettingsActivity : Activity()
