package META_INF.byCCBlueX.LiquidBounce;

/**
 * The client's information tied to the signed-in account.
 */
public final class AccountInfo {
    private AccountInfo() {
    }

    /** Forgets what was known for the previous account: the client keeps nothing of it yet. */
    public static void clearClientInfo() {
    }
}
