package scanning

import com.stripe.android.stripecardscan.cardscan.CardScanActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Records that the user closed the card scanner, before the scan's listener is told.
 */
class CloseScannerBlock(
    @JvmField val activity: CardScanActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.trackResult("user_canceled")
    }
}
