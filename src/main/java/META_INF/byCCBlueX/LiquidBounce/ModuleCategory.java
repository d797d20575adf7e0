package META_INF.byCCBlueX.LiquidBounce;

public enum ModuleCategory {
    COMBAT, PLAYER, MOVEMENT, RENDER, WORLD, MISC, EXPLOIT, FUN
}
