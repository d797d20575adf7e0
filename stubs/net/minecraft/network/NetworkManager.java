// Stand-in for the game's connection to a server (not part of the mod): no network; what is sent is kept, each send
// completes at once and tells its listeners, and the key that switches encryption on is kept.
package net.minecraft.network;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;
import io.netty.util.concurrent.ImmediateEventExecutor;

import javax.crypto.SecretKey;
import java.util.ArrayList;
import java.util.List;

public class NetworkManager {
    public final List<Packet<?>> sentPackets = new ArrayList<>();
    public SecretKey encryptionKey;

    @SafeVarargs
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void func_179288_a(Packet<?> packet, GenericFutureListener<? extends Future<? super Void>> listener,
                                    GenericFutureListener<? extends Future<? super Void>>... listeners) {
        this.sentPackets.add(packet);
        Future<Void> sent = ImmediateEventExecutor.INSTANCE.newSucceededFuture(null);
        try {
            ((GenericFutureListener) listener).operationComplete(sent);
            for (GenericFutureListener other : listeners) {
                other.operationComplete(sent);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void func_150727_a(SecretKey key) {
        this.encryptionKey = key;
    }
}
