// Stand-in for EasyProtector (com.lahm.library), not served in this API; only the members the app
// calls.
package com.lahm.library;

/**
 * Told what made {@link EasyProtectorLib#checkIsRunningInEmulator} decide on an emulator.
 */
public interface EmulatorCheckCallback {

    void findEmulator(String emulatorInfo);
}
