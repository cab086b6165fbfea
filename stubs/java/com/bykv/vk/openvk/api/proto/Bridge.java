// Stand-in for Pangle's call bridge: a numbered call with its values, and the values the bridge holds.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int methodId, ValueSet valueSet, Class<T> returnType);

    ValueSet values();
}
