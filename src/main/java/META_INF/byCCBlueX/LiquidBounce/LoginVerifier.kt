// Stand-in for the client maker's login check (a service that can't be had here, and is not rebuilt): it always refuses.
package META_INF.byCCBlueX.LiquidBounce

/**
 * Checks the user's login with the client maker's service. The service can't be reached from here, so the check
 * always refuses: [verify] throws.
 */
class LoginVerifier {
    fun verify(): Unit = throw IllegalStateException("The login could not be verified")
}
