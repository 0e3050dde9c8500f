package app.ads

/**
 * Called by TriggerCounter when the launch count reaches its threshold: loads an interstitial
 * with the manager's current ad request; AdLoadCallback shows it once loaded.
 */
class TriggerCallback(private val manager: ConsentManager) : (Int) -> Unit {
    override fun invoke(count: Int) {
        k3.a_2.load(manager.activity, AD_UNIT_ID, manager.buildAdRequest(), AdLoadCallback(manager))
    }

    companion object {
        /** Placeholder interstitial unit, like the consent publisher id. */
        const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    }
}
