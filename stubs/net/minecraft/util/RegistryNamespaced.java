// Stand-in for the game's registry (not part of the mod): objects by key, as a plain map.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

public class RegistryNamespaced<K, V> {
    private final Map<K, V> objects = new HashMap<>();

    public void func_82595_a(K key, V value) {
        this.objects.put(key, value);
    }

    public V func_82594_a(K key) {
        return this.objects.get(key);
    }
}
