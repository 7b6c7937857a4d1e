// Stand-in for fresco's memory-type-native (com.facebook.fresco:memory-type-native:2.6.0, no longer in
// pom.xml): its NativeMemoryChunk keeps an image's bytes in memory of Fresco's native library
// (libimagepipeline), which this host, the JVM under Robolectric, can't load. Fresco's PoolFactory
// creates this pool by name; it hands out the served memory-type-java's BufferMemoryChunk instead,
// the same bytes in Java memory.
package com.facebook.imagepipeline.memory;

import com.facebook.common.memory.MemoryTrimmableRegistry;

public class NativeMemoryChunkPool extends BufferMemoryChunkPool {

    public NativeMemoryChunkPool(MemoryTrimmableRegistry memoryTrimmableRegistry, PoolParams poolParams,
                                 PoolStatsTracker nativeMemoryChunkPoolStatsTracker) {
        super(memoryTrimmableRegistry, poolParams, nativeMemoryChunkPoolStatsTracker);
    }
}
