package META_INF.byCCBlueX.LiquidBounce

// Placeholder for the class that HttpClientInitializer's checksum hashes, until CombatModule.java (combat-world area,
// still excluded from the build) compiles: delete this file when it does.
class CombatModule
