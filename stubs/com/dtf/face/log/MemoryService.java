// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's memory monitor, with only the members the project's code uses.
package com.dtf.face.log;

public class MemoryService {
    private static final MemoryService INSTANCE = new MemoryService();

    public static MemoryService getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public void trigger(String reason) {
    }
}
