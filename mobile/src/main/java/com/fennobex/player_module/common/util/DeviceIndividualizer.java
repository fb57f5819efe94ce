/*
 * One method returns the id as a string; DeviceIndividualizerImpl derives and stores it.
 */
package com.fennobex.player_module.common.util;

/**
 * Gives the id that identifies this device to the license proxy and the backend.
 */
public interface DeviceIndividualizer {
    String individualizer();
}
