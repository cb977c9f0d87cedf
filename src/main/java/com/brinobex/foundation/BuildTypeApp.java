package com.brinobex.foundation;

import app.core.BusinessApplication;

/**
 * Application class for this build type, with all behaviour taken from BusinessApplication.
 */
public class BuildTypeApp extends BusinessApplication {
}
