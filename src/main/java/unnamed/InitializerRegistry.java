/*
 * Keeps a process-wide map from startup task class to its ResultHolder, with the single instance
 * created lazily through double-checked locking in getInstance.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class InitializerRegistry {
    private static InitializerRegistry instance;
    /**
     * ConcurrentHashMap rejects null keys and values, so put with a null class or holder throws.
     */
    private ConcurrentHashMap<Class<? extends StartupTask>, ResultHolder> registry;

    private  InitializerRegistry(){
        registry = new ConcurrentHashMap<>();
    }

    public static InitializerRegistry getInstance(){
        if(instance == null){
            synchronized (InitializerRegistry.class){
                if(instance == null){
                    instance = new InitializerRegistry();
                }
            }
        }
        return instance;
    }
    public void clear(){
        registry.clear();
    }

    /**
     * Returns null when the class was never put or was removed; the stored raw holder is returned
     * unchecked as ResultHolder<T>.
     */
    public <T> ResultHolder<T> get(Class<? extends StartupTask<T>> clazz){
        return registry.get(clazz);
    }
    public void put(Class<? extends StartupTask> clazz, ResultHolder holder){
        registry.put(clazz,holder);
    }

    public boolean contains(Class<? extends StartupTask> clazz){
        return registry.containsKey(clazz);
    }
    public void remove(Class<? extends StartupTask> clazz){
        registry.remove(clazz);
    }
}
