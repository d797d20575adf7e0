package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.vecmath.Vector3d;

import net.minecraft.client.Minecraft;
import net.minecraft.util.MathHelper;

public final class PathUtils
{
  private static final Minecraft mc = Minecraft.func_71410_x();

  public PathUtils() throws Throwable, Exception, IOException, RuntimeException, ClassCastException, ClassNotFoundException {
  }

  public static List<Vector3d> computePathTo(double posX, double posY, double posZ) throws IllegalStateException, IOException {
    List<Vector3d> path = new ArrayList<>();

    double currentPosX = mc.field_71439_g.field_70165_t;
    double currentPosY = mc.field_71439_g.field_70163_u;
    double currentPosZ = mc.field_71439_g.field_70161_v;

    double distance = Math.abs(currentPosX - posX) + Math.abs(currentPosY - posY) + Math.abs(currentPosZ - posZ);

    int i = 0;
    while (distance > 0.0D) {
      double xDiff = currentPosX - posX;
      double yDiff = currentPosY - posY;
      double zDiff = currentPosZ - posZ;

      distance = Math.abs(currentPosX - posX) + Math.abs(currentPosY - posY) + Math.abs(currentPosZ - posZ);

      // horizontal step size alternates between a long and a short step
      double speed = ((i & 0x1) == 0) ? 0.4D : 0.1D;
      if (xDiff < 0.0D) {
        if (Math.abs(xDiff) > speed) {
          currentPosX += speed;
        } else {
          currentPosX += Math.abs(xDiff);
        }
      }
      if (xDiff > 0.0D) {
        if (Math.abs(xDiff) > speed) {
          currentPosX -= speed;
        } else {
          currentPosX -= Math.abs(xDiff);
        }
      }
      if (yDiff < 0.0D) {
        if (Math.abs(yDiff) > 0.25D) {
          currentPosY += 0.25D;
        } else {
          currentPosY += Math.abs(yDiff);
        }
      }
      if (yDiff > 0.0D) {
        if (Math.abs(yDiff) > 0.25D) {
          currentPosY -= 0.25D;
        } else {
          currentPosY -= Math.abs(yDiff);
        }
      }
      if (zDiff < 0.0D) {
        if (Math.abs(zDiff) > speed) {
          currentPosZ += speed;
        } else {
          currentPosZ += Math.abs(zDiff);
        }
      }
      if (zDiff > 0.0D) {
        if (Math.abs(zDiff) > speed) {
          currentPosZ -= speed;
        } else {
          currentPosZ -= Math.abs(zDiff);
        }
      }
      Vector3d nextPoint = new Vector3d(currentPosX, currentPosY, currentPosZ);
      path.add(nextPoint);
      i++;
    }
    return path;
  }

  private static double distanceBetween(double x1, double y1, double z1, double x2, double y2, double z2) throws IndexOutOfBoundsException, ClassNotFoundException, ClassCastException, RuntimeException, Exception, Throwable, IllegalStateException {
    double xDiff = x1 - x2;
    double yDiff = y1 - y2;
    double zDiff = z1 - z2;
    return
      MathHelper.func_76133_a(xDiff * xDiff + yDiff * yDiff + zDiff * zDiff);
  }

  public static List<Vector3d> computeCurvedPath(double posX, double posY, double posZ, double step) throws Throwable, ClassNotFoundException, ClassCastException, IndexOutOfBoundsException, IllegalArgumentException {
    List<Vector3d> path = new ArrayList<>();

    double zDiff = posZ - mc.field_71439_g.field_70161_v;
    double xDiff = posX - mc.field_71439_g.field_70165_t;
    float yaw = (float)(Math.atan2(zDiff, xDiff) * 180.0D / Math.PI - 90.0D);

    double currentPosX = mc.field_71439_g.field_70165_t;
    double currentPosY = mc.field_71439_g.field_70163_u;
    double currentPosZ = mc.field_71439_g.field_70161_v;
    // number of steps needed to cover the straight-line distance
    double steps = distanceBetween(currentPosX, currentPosY, currentPosZ, posX, posY, posZ) / step;
    double y = mc.field_71439_g.field_70163_u;
    // horizontal distance covered per unit of the straight-line distance
    double horizontalShare = Math.hypot(xDiff, zDiff) / step / steps;
    // walk along the yaw direction, spreading the horizontal and height change over the steps
    for (double travelled = step; travelled < distanceBetween(mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70163_u, mc.field_71439_g.field_70161_v, posX, posY, posZ); travelled += step) {
      y -= (mc.field_71439_g.field_70163_u - posY) / steps;

      double pointX = mc.field_71439_g.field_70165_t - Math.sin(Math.toRadians(yaw)) * horizontalShare * travelled;
      double pointZ = mc.field_71439_g.field_70161_v + Math.cos(Math.toRadians(yaw)) * horizontalShare * travelled;

      Vector3d nextPoint = new Vector3d(pointX, y, pointZ);
      path.add(nextPoint);
    }
    Vector3d endPoint = new Vector3d(posX, posY, posZ);
    path.add(endPoint);

    return path;
  }
}
