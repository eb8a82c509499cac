// Stand-in for ProtocolLib's ProtocolLibrary.
package com.comphenix.protocol;

public final class ProtocolLibrary {
    private static ProtocolManager manager;

    public static ProtocolManager getProtocolManager() {
        return manager;
    }

    public static void setProtocolManager(ProtocolManager manager) {
        ProtocolLibrary.manager = manager;
    }
}
