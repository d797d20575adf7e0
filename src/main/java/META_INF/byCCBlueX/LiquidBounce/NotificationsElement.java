package META_INF.byCCBlueX.LiquidBounce;

import java.util.ArrayList;

/**
 * A HUD element that shows the HUD's notifications, sliding out from its position.
 */
public class NotificationsElement extends Element {
    @Override
    public void update() {
        for (final Notification notification : new ArrayList<>(ClientCore.instance.hud.getNotifications())) {
            notification.render(this);
        }
    }

    @Override
    public boolean isHovered(int mouseX, int mouseY) {
        final int[] position = this.getPosition();
        return mouseX >= position[0] - 100 && mouseY >= position[1] - 20 && mouseX <= position[0] && mouseY <= position[1];
    }
}
