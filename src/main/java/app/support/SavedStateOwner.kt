package app.support

import androidx.lifecycle.LifecycleOwner

/**
 * A lifecycle owner whose saved state a Recreator restores.
 */
interface SavedStateOwner : LifecycleOwner
