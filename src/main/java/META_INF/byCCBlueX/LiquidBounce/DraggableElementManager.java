/*
 * Keeps the HUD's element and notification lists and moves elements as the mouse drags them. A
 * left click in handleMouseClick records the element under the mouse, together with the mouse
 * position and the element's offsets at that moment. Each drawElements call then sets that
 * element's offsets from how far the mouse has moved since, and handleMouseReleased ends the drag.
 * The render listener calls updateElements and then drawElements once a frame.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.GlStateManager;

/**
 * The HUD: its elements, which the mouse drags about, and the notifications shown on it.
 */
public class DraggableElementManager {
    private final List<Element> elements = new ArrayList<>();
    private final List<Notification> notifications = new ArrayList<>();
    /**
     * The element being dragged, or null; removeElement and clearElements reset it so a removed
     * element is not moved.
     */
    private Element dragged;
    private int dragMouseX;
    private int dragMouseY;
    private int dragOffsetX;
    private int dragOffsetY;

    public List<Element> getElements() {
        return this.elements;
    }

    public List<Notification> getNotifications() {
        return this.notifications;
    }

    public void addElement(Element element) {
        this.elements.add(element);
    }

    public void removeElement(Element element) {
        this.elements.remove(element);
        if (this.dragged == element) {
            this.dragged = null;
        }
    }

    public void clearElements() {
        this.elements.clear();
        this.dragged = null;
    }

    public void addNotification(Notification notification) {
        this.notifications.add(notification);
    }

    public void removeNotification(Notification notification) {
        this.notifications.remove(notification);
    }

    public void updateElements() {
        for (final Element element : this.elements) {
            element.render();
        }
    }

    /** Moves the element being dragged to the mouse, then draws each element at its scale. */
    public void drawElements(int mouseX, int mouseY) {
        if (this.dragged != null) {
            // The mouse travel is divided by the scale because offsets are in the element's scaled
            // coordinates: at scale 2, a 10-pixel move changes the offset by 5.
            final int deltaX = (int) ((mouseX - this.dragMouseX) / this.dragged.getScale());
            final int deltaY = (int) ((mouseY - this.dragMouseY) / this.dragged.getScale());
            // Offsets measured from the right (INDEX) or the bottom (DESCENDING) grow toward the
            // left or the top, so the delta is negated there to keep the element under the mouse.
            this.dragged.setOffsetX(this.dragOffsetX + (this.dragged.getAnchor().getSortKey() == Anchor.SortKey.INDEX ? -deltaX : deltaX));
            this.dragged.setOffsetY(this.dragOffsetY + (this.dragged.getAnchor().getSortOrder() == Anchor.SortOrder.DESCENDING ? -deltaY : deltaY));
        }
        // Iterating a copy lets an element add or remove elements while it draws without breaking
        // this loop.
        for (final Element element : new ArrayList<>(this.elements)) {
            GlStateManager.func_179094_E();
            GlStateManager.func_179152_a(element.getScale(), element.getScale(), element.getScale());
            element.update();
            GlStateManager.func_179121_F();
        }
    }

    /** A left click on an element starts dragging it; every element gets the click. */
    public void handleMouseClick(int mouseX, int mouseY, int mouseButton) {
        for (final Element element : this.elements) {
            // Converts the mouse into each element's scaled coordinates, the same ones that
            // isHovered and getPosition use.
            final int scaledX = (int) (mouseX / element.getScale());
            final int scaledY = (int) (mouseY / element.getScale());
            element.mouseClicked(scaledX, scaledY, mouseButton);
            // Only the first hovered element in list order is picked up, because dragged must
            // still be null; later elements still receive the click.
            if (mouseButton == 0 && this.dragged == null && element.isHovered(scaledX, scaledY)) {
                this.dragged = element;
                this.dragMouseX = mouseX;
                this.dragMouseY = mouseY;
                this.dragOffsetX = element.getOffsetX();
                this.dragOffsetY = element.getOffsetY();
            }
        }
    }

    public void handleMouseReleased() {
        this.dragged = null;
    }

    public void handleKey(char typedChar, int keyCode) {
        for (final Element element : this.elements) {
            element.keyTyped(typedChar, keyCode);
        }
    }
}
