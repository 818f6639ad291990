package app.camera.config;

import androidx.camera.core.impl.oOO00O_2;

/**
 * Both fields are public and mutable, and stay null until assigned.
 */
public final class ConfigPair {
    public oOO00O_2 primaryConfig;
    public oOO00O_2 secondaryConfig;
}
